/*
 * Restart lambda for two block composables that share one signature: it captures every argument of
 * a single call and, when invoked with a Composer, calls the chosen composable again with the same
 * values. variant 0 selects the first block and any other value selects NameBlock.
 */
package app.event.ui;

import app.compose.lambda.NameBlockKt;
import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

public final class ComposeLambda implements Invoke2 {
    /**
     * Chooses the composable at invoke time; only 0 is special-cased.
     */
    public final int variant;
    public final String text;
    public final List items;
    public final boolean enabled;
    public final Invoke1 onIndexChange;
    public final Invoke0 onClick;
    public final Invoke1 onSelectTab;
    public final Modifier modifier;
    /**
     * Change flags from the original call, reused on every invocation rather than recomputed.
     */
    public final int changed;

    public ComposeLambda(String text, List items, boolean enabled, Invoke1 onIndexChange, Invoke0 onClick,
            Invoke1 onSelectTab, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.items = items;
        this.enabled = enabled;
        this.onIndexChange = onIndexChange;
        this.onClick = onClick;
        this.onSelectTab = onSelectTab;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Sets bit 0 of the captured flags and normalizes them with updateChangedFlags
                    // before the call; for example, changed 6 becomes 7 before normalization.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InstagramBlockKt.InstagramBlock(text, items, enabled, onIndexChange, onClick, onSelectTab, modifier,
                            composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    NameBlockKt.NameBlock(text, items, enabled, onIndexChange, onClick, onSelectTab, modifier,
                            composer, updateChangedFlags);
                    break;
                }
        }
        // Both branches end here and return Unit as the lambda's result.
        return Unit.INSTANCE;
    }
}
