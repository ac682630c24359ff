/*
 * Builds WindowLayoutInfo from a Context and a DensityProvider, with a shared Companion instance.
 */
package app.window;

import android.content.Context;

import app.display.WindowLayoutInfo;

public interface WindowMetricsFactory {
    public static final LoadScriptsContinuation Companion = LoadScriptsContinuation.INSTANCE;

    WindowLayoutInfo create(Context context, DensityProvider densityProvider);
}
