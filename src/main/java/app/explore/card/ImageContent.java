/*
 * Captures the arguments of one event-card image call, so the composable can be run again later as
 * a Function2 taking a Composer and a boxed int. invoke ignores the int's value, sets the lowest
 * bit of the stored flags, passes them through updateChangedFlags, forwards the stored arguments
 * and returns Unit.
 */
package app.explore.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class ImageContent implements Function2 {
    public final String contentDescription;
    public final Modifier modifier;
    public final float alpha;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final DrawableResource resource;
    public final int changedFlags;

    public ImageContent(String contentDescription, Modifier modifier, float alpha, Alignment alignment, ContentScale contentScale, DrawableResource resource, int changedFlags) {
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alpha = alpha;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.resource = resource;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // The bit is added afresh on each call and the stored field is never changed, so stored
        // flags of 0 always reach the callee as updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExploreEventsCardKt.eventCardImage(contentDescription, modifier, alpha, alignment, contentScale, resource, (Composer)composer, changed);
        return Unit.INSTANCE;
    }
}
