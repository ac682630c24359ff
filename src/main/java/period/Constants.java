/*
 * Declares the constant ZERO and, when the class initializes, fetches the lazily held format
 * settings.
 */
package period;

import format.FormatSettings;
import format.FormatSettingsHolder;

public abstract class Constants {
    public static final int ZERO;

    static {
        ZERO = 0;
        FormatSettings value = (FormatSettings) FormatSettingsHolder.lazyValue.getValue();
    }
}
