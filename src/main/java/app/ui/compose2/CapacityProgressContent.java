/*
 * Draws a linear progress bar inside an enclosing box scope when invoked as a composable body with
 * a composer and change flags. The bar fills the parent box, is inset by 1 dp and clipped to the
 * stored shape. It uses the stored long as the indicator color and the theme background as the
 * track color. The progress value is wrapped in a remembered FloatSupplier so the indicator reads
 * it through a lambda, and a second remembered lambda is built once and reused on every later
 * pass.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Dp;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.ui.compose.TransitionLambda;

import kotlin.Unit;

public final class CapacityProgressContent implements Invoke2 {
    public final BoxScope $this_BoxWithConstraints;
    public final RoundedCornerShape $barShape;
    /**
     * Fraction handed to the indicator unchanged; no clamping or range check happens here.
     */
    public final float $progressValue;
    public final long $progressColor;

    public CapacityProgressContent(BoxScopeInstance boxScope, RoundedCornerShape roundedCornerShape, float f, long j) {
        this.$this_BoxWithConstraints = boxScope;
        this.$barShape = roundedCornerShape;
        this.$progressValue = f;
        this.$progressColor = j;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs the body unless the low two bits of the flags equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps what was emitted on the previous pass.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Tracing is paired: traceEventStart here and traceEventEnd after the indicator, both
            // behind the same isTraceInProgress check so start and end always match.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1807996645, intValue, -1,
                        "com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.CapacityProgressBox.<anonymous>.<anonymous> (CapacityProgressBox.kt:58)");
            }
            Modifier matchParentSize = this.$this_BoxWithConstraints.matchParentSize(Modifier.Companion);
            // The same 1 dp goes to both padding arguments, so the bar sits 1 dp in from the
            // parent on both axes before the shape clips it.
            float f = 1;
            Modifier clipped = ClipKt.clip(PaddingKt.padding_VpY3zN4(matchParentSize, Dp.constructor_impl(f),
                    Dp.constructor_impl(f)), this.$barShape);
            long trackColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)
                    .getBackground_0d7_KjU();
            float progressValue = this.$progressValue;
            // The remembered supplier is reused while the value is unchanged. For example, 0.4 on
            // two passes keeps the same object, while a change to 0.6 builds a new FloatSupplier
            // with id 0, which returns the value as given.
            boolean changed = composer.changed(progressValue);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FloatSupplier(progressValue, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Invoke0 progress = (Invoke0) rememberedValue;
            // This slot is read right after the first one, and remembered slots are matched by
            // call order, so both reads must keep this order on every pass. It has no key and is
            // built only on the first composition.
            Object rememberedStopIndicator = composer.rememberedValue();
            if (rememberedStopIndicator == Composer.Companion.getEmpty()) {
                rememberedStopIndicator = new TransitionLambda(6);
                composer.updateRememberedValue(rememberedStopIndicator);
            }
            Invoke1 drawStopIndicator = (Invoke1) rememberedStopIndicator;
            ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(progress, clipped, this.$progressColor, trackColor, 0,
                    0.0f, drawStopIndicator, composer, 1572864, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
