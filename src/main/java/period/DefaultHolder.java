/*
 * Exposes MultiCalendarSettings as a static default, read from a lazy holder when this class
 * initializes.
 */
package period;

import format.MultiCalendarSettings;
import format.MultiCalendarSettingsHolder;

public abstract class DefaultHolder {

    public static final MultiCalendarSettings defaultSettings = (MultiCalendarSettings) MultiCalendarSettingsHolder.lazyValue.getValue();
}
