// Stand-in for media3's AspectRatioFrameLayout (served only as an Android AAR on Google's Maven): a
// renderer's frame, here a plain FrameLayout; it carries the resize modes that PlayerView takes.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class AspectRatioFrameLayout extends FrameLayout {
    /** Fit the video inside the view, keeping its aspect ratio. */
    public static final int RESIZE_MODE_FIT = 0;
    /** Fill the view, keeping the aspect ratio and cropping what overflows. */
    public static final int RESIZE_MODE_ZOOM = 4;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
