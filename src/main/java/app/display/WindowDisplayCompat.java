/*
 * Display helper that chooses a density source once, at construction, from the running SDK level.
 */
package app.display;

import app.window.DensityProvider;
import app.window.WindowMetricsApi;
import app.window.WindowMetricsFallback;

import collections.ListUtils;

import android.os.Build;

public final class WindowDisplayCompat implements DisplayCompat {
    public final DensityProvider densityProvider;

    public WindowDisplayCompat() {
        // Reading the companion field forces DensityProvider's static initialisation; the result
        // is discarded.
        DensityProvider.Companion.getClass();
        // At SDK 34 or above the WindowMetricsApi provider is used; on every lower level,
        // WindowMetricsFallback.
        this.densityProvider = Build.VERSION.SDK_INT >= 34 ? WindowMetricsApi.INSTANCE : WindowMetricsFallback.INSTANCE;
        ListUtils.of(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
