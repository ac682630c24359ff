/*
 * Stores the arguments for one of three text-bearing composables, so each can be run again as a
 * Function2 taking a Composer and a boxed int. Every variant uses the String, the long size and
 * two generic slots. The constructor chosen fixes kind, and invoke casts the slots back to the
 * types that kind expects. The incoming int is discarded, and the stored flags, with the lowest
 * bit set, go through updateChangedFlags.
 */
package app.explore.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts.ExploreCardTimerKt;
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.SurveyResultHeaderCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class TextContent implements Function2 {
    /**
     * 0 and 1 have their own branches, while 2 and any other value take the default branch, which
     * calls SurveyResultHeaderCard.
     */
    public final int kind;

    // Parametreler
    public final long sizeSp;
    public final String text;
    /**
     * firstArg is a TextStyle for kind 0, a Modifier for kind 1 and a DrawableResource for kind 2.
     * secondArg is, in turn, a TextStyle, a Function0 and a Modifier.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final int changedFlags;

    // 0. Constructor: ExploreEventsCardKt.strikeThroughCoinAmount
    public TextContent(String text, long sizeSp, TextStyle textStyle, TextStyle paragraphTextStyle, int changedFlags) {
        // The three constructors are told apart by parameter order: (String, long, ...), (long,
        // String, ...) and (String, DrawableResource, long, ...).
        this.kind = 0;
        this.text = text;
        this.sizeSp = sizeSp;
        this.firstArg = textStyle;
        this.secondArg = paragraphTextStyle;
        this.changedFlags = changedFlags;
    }

    // 1. Constructor: ExploreCardTimerKt.ExploreCardTimer
    public TextContent(long sizeSp, String text, Modifier modifier, Function0 onShowDialog, int changedFlags) {
        this.kind = 1;
        this.sizeSp = sizeSp;
        this.text = text;
        this.firstArg = modifier;
        this.secondArg = onShowDialog;
        this.changedFlags = changedFlags;
    }

    // 2. Constructor: SurveyResultHeaderCardKt.SurveyResultHeaderCard
    public TextContent(String text, DrawableResource icon, long sizeSp, Modifier modifier, int changedFlags) {
        this.kind = 2;
        this.text = text;
        // Unlike kind 1, the modifier goes into secondArg here, so code that wants the Modifier
        // must check kind first.
        this.firstArg = icon;
        this.sizeSp = sizeSp;
        this.secondArg = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                TextStyle textStyle = (TextStyle) firstArg;
                TextStyle paragraphTextStyle = (TextStyle) secondArg;

                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // For stored flags of 4, updateChangedFlags receives 5. The same rewrite appears
                // in all three branches.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                ExploreEventsCardKt.strikeThroughCoinAmount(text, sizeSp, textStyle, paragraphTextStyle, composer, changed);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) firstArg;
                Function0 onShowDialog = (Function0) secondArg;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                ExploreCardTimerKt.ExploreCardTimer(sizeSp, text, modifier, onShowDialog, composer, changed);
                break;
            }
            default: {
                DrawableResource icon = (DrawableResource) firstArg;
                Modifier modifier = (Modifier) secondArg;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                SurveyResultHeaderCardKt.SurveyResultHeaderCard(text, icon, sizeSp, modifier, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
