/*
 * Supplies a display density for a given Context, with a shared Companion instance.
 */
package app.window;

import android.content.Context;

public interface DensityProvider {
    public static final TransactionDetailContinuation Companion = TransactionDetailContinuation.INSTANCE;

    float getDensity(Context context);
}
