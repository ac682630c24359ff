/*
 * Captures a scroll state, a modifier, two float values and a changed mask. On invoke it draws
 * either a vertical scrollbar (kind 0) or a scroll indicator (any other kind), using the same
 * arguments in the same order. The second invoke argument is ignored and Unit is returned.
 */
package app.ui.compose2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;
import com.zalvazo.notapp.core.presentation.ui.ScrollIndicatorKt;

import kotlin.Unit;

public final class ScrollComposable implements Invoke2 {
    public final int kind;
    public final ScrollState scrollState;
    public final Modifier modifier;
    /**
     * scrollProgress and thicknessDp are forwarded unchanged to whichever composable the kind
     * selects.
     */
    public final float scrollProgress;
    public final float thicknessDp;
    public final int dirty;

    public ScrollComposable(ScrollState scrollState, Modifier modifier, float scrollProgress, float thicknessDp, int dirty, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.scrollProgress = scrollProgress;
        this.thicknessDp = thicknessDp;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        switch (this.kind) {
            case 0:
                // dirty gets bit 0 set and passes through updateChangedFlags before being handed
                // on as the changed mask, as in the default branch.
                VerticalScrollbarKt.VerticalScrollbar(this.scrollState, this.modifier, this.scrollProgress, this.thicknessDp, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                break;
            default:
                ScrollIndicatorKt.ScrollIndicator(this.scrollState, this.modifier, this.scrollProgress, this.thicknessDp, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
