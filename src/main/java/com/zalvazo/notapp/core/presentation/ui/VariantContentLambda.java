/*
 * Re-runs one of four composables, picked by variant, from a size, two loosely typed fields and a
 * changed mask captured at construction. The constructor used sets the variant and the field
 * types: the list form gives 1, the modifier-and-Function3 form gives 0, and the general form
 * takes the variant explicitly for the slider cases 2 and above. Each branch casts the fields back
 * to the types its target expects, so a mismatched variant throws ClassCastException on invoke.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeImageSliderSectionKt;
import app.home2.HomeImageSliderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class VariantContentLambda implements Function2 {
    public final int variant;
    public final float size;
    /**
     * Holds a Modifier for variants 0 and 1, a HomeImageSliderItem for 2, and a List for higher
     * values.
     */
    public final Object modifier;
    public final int flags;
    /**
     * Holds a Function3 for variant 0, a List for 1, and a Function1 for 2 and above.
     */
    public final Object content;

    public VariantContentLambda(float size, List content, Modifier modifier, int flags) {
        this.variant = 1;
        this.size = size;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The meaning of the two object fields depends on the variant
        switch (variant) {
        case 0: {
            Modifier modifier = (Modifier) this.modifier;
            Function3 content = (Function3) this.content;
            Composer composer = (Composer) o;
            ((Integer) o1).getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // The trailing 0 is the default mask, with no bit set, for the gradient background.
            TopGradientBackgroundKt.NotTopGradientBackground(modifier, size, content, composer, updateChangedFlags, 0);
            break;
        }
        case 1: {
            List content = (List) this.content;
            Modifier modifier = (Modifier) this.modifier;
            Composer composer = (Composer) o;
            ((Integer) o1).getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            com.zalvazo.notapp.core.presentation.ui.level.LevelProgressTrackKt.LevelProgressTrack(size, content, modifier, composer, updateChangedFlags);
            break;
        }
        case 2: {
            HomeImageSliderItem item = (HomeImageSliderItem) this.modifier;
            Function1 content = (Function1) this.content;
            // The unboxing that follows still throws on null, so it checks the argument just as
            // getClass does in the other branches.
            Composer composer = (Composer) o;
            ((Integer) o1).intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            HomeImageSliderSectionKt.SingleSlideContent(item, content, size, composer, updateChangedFlags);
            break;
        }
        default: {
            Function1 content = (Function1) this.content;
            Composer composer = (Composer) o;
            ((Integer) o1).getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // Any variant above 2 ends here, so the general constructor must receive a List in its
            // first argument for these values.
            HomeImageSliderSectionKt.SliderContent((List) this.modifier, content, size, composer, updateChangedFlags);
            break;
        }
        }
        return Unit.INSTANCE;
    }

    public VariantContentLambda(Modifier modifier, float size, Function3 content, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.flags = flags;
    }

    public VariantContentLambda(Object modifier, Function1 content, float size, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.size = size;
        this.flags = flags;
    }
}
