/*
 * Content lambda for a tab's label. When the composer lets the group run, it hands the selected
 * flag to AnimatedContent as its target state, so the label is recomposed with a transition each
 * time selection flips. Kind 0 serves event tabs and any other kind serves campaign tabs. The two
 * differ only in the cached transition spec, trace information, animation label and the kind given
 * to TabLabelContent. Trace events bracket the work only while a composition trace is in progress.
 */
package app.event.ui3;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.functions2.Invoke1;
import app.functions2.Invoke2;

import com.zalvazo.notapp.core.presentation.ui.SlideOffsetLambda;

import kotlin.Unit;

public final class TabTextContent implements Invoke2 {

    public final int kind;

    /**
     * Label color as a packed long, handed unchanged to TabLabelContent.
     */
    public final long color;

    public final boolean selected;

    public final String label;


    public TabTextContent(boolean selected, String label, long color, int kind) {

        this.kind = kind;

        this.selected = selected;
        this.label = label;

        this.color = color;

    }

    @Override
    public final Object invoke(Object o, Object o2) {

        switch (kind) {
            case 0: {

                Composer $composer = (Composer) o;
                int $changed = (int) (Integer) o2;

                // ($changed & 3) == 2 is passed to shouldExecute as no parameter change. If
                // shouldExecute declines, skipToGroupEnd keeps the output from the previous
                // composition.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1768842771, $changed, -1, "com.zalvazo.notapp.features.event.presentation.ui.parts.EventTab.<anonymous> (EventTabs.kt:85)");
                    }

                    Boolean targetState$iv = this.selected;

                    // The transition spec lives in the composer's remembered slot. The first
                    // composition finds the Empty marker, creates the lambda and stores it. Later
                    // recompositions get the same instance back, so AnimatedContent receives an
                    // unchanged spec.
                    Object transitionSpec$iv = $composer.rememberedValue();

                    if (transitionSpec$iv == Composer.Companion.getEmpty()) {
                        transitionSpec$iv = new lambdas.ContentKeyLambda(25);
                        $composer.updateRememberedValue(transitionSpec$iv);
                    }


                    // targetState is the boxed selected flag, so toggling selection between true
                    // and false starts the transition. The string argument is the animation's
                    // label.
                    AnimatedContentKt.AnimatedContent(targetState$iv, null, (Invoke1) transitionSpec$iv, null,
                            "eventTabTextAnim", null,
                            ComposableLambdaKt.rememberComposableLambda(-498916560, true,
                                    new TabLabelContent(this.label, this.color, 0),
                                    $composer, 54), $composer, 1597824, 42);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else $composer.skipToGroupEnd();

                return Unit.INSTANCE;
            }
            default: {

                Composer $composer = (Composer) o;
                int $changed = (int) (Integer) o2;

                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1791366443, $changed, -1, "com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTab.<anonymous> (CampaignTabs.kt:86)");
                    }

                    Boolean targetState$iv = this.selected;

                    Object transitionSpec$iv = $composer.rememberedValue();

                    if (transitionSpec$iv == Composer.Companion.getEmpty()) {
                        // Campaign tabs cache a different transition spec object than event tabs,
                        // under the same create-once rule as kind 0.
                        transitionSpec$iv = new SlideOffsetLambda(29);
                        $composer.updateRememberedValue(transitionSpec$iv);
                    }


                    AnimatedContentKt.AnimatedContent(targetState$iv, null, (Invoke1) transitionSpec$iv, null, "tabTextAnim", null,
                            ComposableLambdaKt.rememberComposableLambda(-218675384, true, new TabLabelContent(this.label, this.color, 1),
                                    $composer, 54), $composer, 1597824, 42);


                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else $composer.skipToGroupEnd();

                return Unit.INSTANCE;
            }
        }
    }
}
