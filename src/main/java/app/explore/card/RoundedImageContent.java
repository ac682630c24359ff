/*
 * Wraps one of three placeholder composables that all take a RoundedCornerShape and a
 * DrawableResource, so the call can be made later as a Function2 with a Composer and a boxed int.
 * kind chooses which placeholder runs. The incoming int is unboxed and discarded, and the stored
 * flags, with the lowest bit OR-ed in, are rewritten by updateChangedFlags before each call.
 */
package app.explore.card;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.image.AsyncImageWithRatioKt;
import ui.image.ContentText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class RoundedImageContent implements Function2 {
    /**
     * 0 selects errorImagePlaceholder, 1 selects ContentText.placeholder, and every other value
     * selects ratioErrorPlaceholder.
     */
    public final int kind;

    public final RoundedCornerShape shape;
    public final DrawableResource resource;
    public final int changedFlags;

    public RoundedImageContent(RoundedCornerShape shape, DrawableResource resource, int changedFlags, int kind) {
        this.kind = kind;
        this.shape = shape;
        this.resource = resource;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Every branch builds its flags the same way, for example stored 2 becomes
        // updateChangedFlags(3), and breaks to the shared return of Unit.
        switch (i) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ExploreEventsCardKt.errorImagePlaceholder(shape, resource, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContentText.placeholder(shape, resource, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AsyncImageWithRatioKt.ratioErrorPlaceholder(shape, resource, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
