/*
 * Body lambda that draws the amount area of a transaction detail section in one of two forms,
 * chosen by the section index. Indexes 0, 2 and any value outside 0 to 4 draw a CoinToTomanBox 144
 * dp wide, with an offset taken from a remembered lambda, a 0 dp stroke and a transparent color.
 * Indexes 1, 3 and 4 draw the amount as signed text from formatSignedNumber, in the theme's
 * headlineSmall style and headline color. Each branch runs only when the composer allows it, wraps
 * its work in optional tracing, and otherwise skips its group.
 */
package wallet.parts;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.login.stepblock.StepBlockLambda;
import app.theme2.AppColors;

import kotlin.Unit;

// Renders either the amount box or the amount text of a section, chosen by the section index.
public final class SectionTextLambda implements Invoke2 {
    /**
     * Selects the branch. Besides choosing box or text, it fixes the trace key and which
     * StepBlockLambda index the box offset uses.
     */
    public final int section;
    /**
     * Amount drawn by every branch, either inside the box or formatted as signed text.
     */
    public final double amount;

    public SectionTextLambda(double amount, int section) {
        this.section = section;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every case returns Unit from inside its own block, so no branch falls through.
        switch (section) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unboxing fails on a null or non-Integer flags argument before anything is drawn.
                int intValue = (Integer) flagsArg;
                // Flags whose two low bits equal 2 pass false as the first argument, so with flags
                // of 2 the composer may skip this body. Flags of 0 or 3 pass true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(890285992, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailBuySection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:487)");
                    }
                    // The box gets a 0 dp stroke and a transparent main color, and its secondary
                    // color is passed as 0L.
                    float constructor_impl = Dp.constructor_impl(0);
                    long transparent_0d7_KjU = Color.Companion.getTransparent_0d7_KjU();
                    Modifier.Companion companion = Modifier.Companion;
                    // rememberedValue returns the Empty marker on the first composition of this
                    // slot. The offset lambda is built then and stored, so later recompositions
                    // reuse the same instance instead of creating a new one on each pass.
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new StepBlockLambda(5);
                        composer.updateRememberedValue(value);
                    }
                    // The offset is applied to Modifier.Companion first and the 144 dp width after
                    // it. The changed flags 3456 and the default mask 16 are passed as fixed
                    // values.
                    CoinToTomanBox.CoinToTomanBox(SizeKt.width_3ABfNKs(OffsetKt.offset(companion, (Invoke1) value), Dp.constructor_impl(144)), amount, constructor_impl, transparent_0d7_KjU, 0L, composer, 3456, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body does not run, the composer moves to the end of this group
                    // without drawing it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(968407081, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailBuySection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:504)");
                    }
                    // formatSignedNumber turns the double amount into the displayed string, and
                    // the exact format is decided there.
                    String text = TransactionDetailSectionsKt.formatSignedNumber(amount);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Typography and AppColors are both read with MaterialTheme's stable flag, so
                    // the text follows the current theme's headlineSmall style and headline color.
                    TextStyle headlineSmall = theme.getTypography(composer, stable).getHeadlineSmall();
                    // Text is drawn with ellipsis overflow, and the theme's headline color is
                    // passed separately from the style.
                    TextKt.Text_Nvy7gAk(text, null, AppColors.colors(theme, composer, stable).headlineColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineSmall, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1990327146, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailEventSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:603)");
                    }
                    float constructor_impl = Dp.constructor_impl(0);
                    long transparent_0d7_KjU = Color.Companion.getTransparent_0d7_KjU();
                    Modifier.Companion companion = Modifier.Companion;
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        // Same box as section 0, but with StepBlockLambda(8) as the remembered
                        // offset and its own trace key.
                        value = new StepBlockLambda(8);
                        composer.updateRememberedValue(value);
                    }
                    CoinToTomanBox.CoinToTomanBox(SizeKt.width_3ABfNKs(OffsetKt.offset(companion, (Invoke1) value), Dp.constructor_impl(144)), amount, constructor_impl, transparent_0d7_KjU, 0L, composer, 3456, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1595923307, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailEventSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:619)");
                    }
                    // Same signed-text rendering as section 1, under a different trace key.
                    String text = TransactionDetailSectionsKt.formatSignedNumber(amount);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineSmall = theme.getTypography(composer, stable).getHeadlineSmall();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.colors(theme, composer, stable).headlineColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineSmall, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-379445626, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailCashoutSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:354)");
                    }
                    // Same signed-text rendering as sections 1 and 3.
                    String text = TransactionDetailSectionsKt.formatSignedNumber(amount);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineSmall = theme.getTypography(composer, stable).getHeadlineSmall();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.colors(theme, composer, stable).headlineColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineSmall, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 4, negatives included, lands here and draws the box with
            // StepBlockLambda(7). Color and stroke are computed in the opposite order from case 0
            // but have the same values.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1610738169, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailCashoutSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:366)");
                    }
                    long transparent_0d7_KjU = Color.Companion.getTransparent_0d7_KjU();
                    float constructor_impl = Dp.constructor_impl(0);
                    Modifier.Companion companion = Modifier.Companion;
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new StepBlockLambda(7);
                        composer.updateRememberedValue(value);
                    }
                    CoinToTomanBox.CoinToTomanBox(SizeKt.width_3ABfNKs(OffsetKt.offset(companion, (Invoke1) value), Dp.constructor_impl(144)), amount, constructor_impl, transparent_0d7_KjU, 0L, composer, 3456, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
