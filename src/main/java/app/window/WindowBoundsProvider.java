/*
 * Computes an Activity's window bounds as a Rect, with a shared Companion instance.
 */
package app.window;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    public static final FetchHomeContinuation Companion = FetchHomeContinuation.INSTANCE;

    Rect computeWindowBounds(Activity activity);
}
