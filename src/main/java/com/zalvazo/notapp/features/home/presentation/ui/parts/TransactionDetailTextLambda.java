/*
 * Runs one of eighteen small composable bodies, picked by selector, from a single Invoke2 class
 * that many call sites share. For selectors 0 to 4, 8 and 16, the captured value is the
 * changed-flags word of a placeholder, header or empty-state composable, and it is forwarded with
 * the force bit set. Selector 5 passes value and the incoming integer straight to another
 * function. Every other selector treats value as a number to show in the theme's text color,
 * either through formatSignedNumber in headlineLarge or as plain digits in bodyMedium. These text
 * bodies skip themselves when the composer reports nothing to redo.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions2.Invoke2;
import app.theme2.AppColors;
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghWalletSummaryCardKt;
import com.zalvazo.notapp.features.wallet.presentation.main.ui.parts.WalletBalanceCard;
import modifiers.BorderModifiers;
import kotlin.Unit;
import org.jetbrains.compose.resources.AndroidContextProviderKt;
import wallet.parts.TransactionDetailSectionsKt;

public final class TransactionDetailTextLambda implements Invoke2 {
    // Chooses which composable body this shared lambda class runs.
    public final int selector;
    /**
     * Holds changed flags for the forwarding branches and the number to display for the text
     * branches; its meaning depends entirely on selector.
     */
    public final int value;

    /**
     * Arguments come value first, selector second; both are ints, so a swapped call still compiles
     * and quietly picks the wrong body.
     */
    public TransactionDetailTextLambda(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Declared once and assigned inside each branch; changed is only read by the text
        // branches.
        Composer composer;
        int changed;
        // Every branch casts p0 to Composer and unboxes p1 as Integer, so an argument of another
        // type throws ClassCastException.
        switch (selector) {
            case 0:
                composer = (Composer) p0;
                ((Integer) p1).intValue();
                // value | 1 sets the force bit before updateChangedFlags, so value 0 becomes 1 and
                // the placeholder is re-run rather than skipped.
                HomeSnapshotCardsKt.WalletSummaryPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            // Same forwarding as case 0, but to the placeholder in PatoghWalletSummaryCardKt.
            case 1:
                composer = (Composer) p0;
                ((Integer) p1).intValue();
                PatoghWalletSummaryCardKt.WalletSummaryPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            // Cases 2 and 3 forward to the two placeholders of WalletBalanceCard with the same
            // force-bit handling.
            case 2:
                composer = (Composer) p0;
                ((Integer) p1).intValue();
                WalletBalanceCard.BalancePlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) p0;
                ((Integer) p1).intValue();
                WalletBalanceCard.TomanRowPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            // Forwards to BorderModifiers.Content with value as its flags.
            case 4:
                composer = (Composer) p0;
                ((Integer) p1).intValue();
                BorderModifiers.Content(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 5:
                // Unlike the other forwarding cases, value is passed without the force bit,
                // alongside the unboxed incoming integer, and the callee's result is returned as
                // is.
                return AndroidContextProviderKt.a(value, (Composer) p0, ((Integer) p1).intValue());
            // From here on, every case except 8 and 16 is a text body gated by the incoming
            // changed flags.
            case 6:
                composer = (Composer) p0;
                // Here the incoming integer matters: it carries the caller's changed flags.
                changed = ((Integer) p1).intValue();
                // The body runs unless the low two bits equal 2 and the force bit is clear. For
                // example, changed 2 gives (2 & 3) != 2 false and force 0, so the composer may
                // skip, while changed 0 or 3 runs the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tracing costs nothing unless a trace is active; the matching traceEventEnd
                    // is guarded by the same check, so start and end stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-680316713, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailBuySection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:459)");
                    }
                    // value is formatted with formatSignedNumber and drawn in headlineLarge.
                    String text = TransactionDetailSectionsKt.formatSignedNumber(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Typography and app colors are read through the composer, so the text follows
                    // the MaterialTheme currently in scope.
                    TextStyle headlineLarge = materialTheme.getTypography(composer, stable).getHeadlineLarge();
                    // The ellipsis overflow, with the false and 1 that follow it, keeps the amount
                    // on a single truncated line.
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineLarge, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // When skipped, skipToGroupEnd moves the composer past this group's stored
                // content, so the previous output stays in place.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Same gating as case 6, but value is shown as plain digits in bodyMedium.
            case 7:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1111087278, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailBuySection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:516)");
                    }
                    // String.valueOf gives unformatted digits; for example, -1500 is shown as
                    // -1500.
                    String text = String.valueOf(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle bodyMedium = materialTheme.getTypography(composer, stable).getBodyMedium();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, bodyMedium, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Forwards to the header composable with value as flags and the force bit set.
            case 8:
                composer = (Composer) p0;
                ((Integer) p1).intValue();
                TransactionDetailSectionsKt.header(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            // Cases 9 to 13 and 15 repeat case 6 except for their trace key and label.
            case 9:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(928797237, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailNotingCenterSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:653)");
                    }
                    String text = TransactionDetailSectionsKt.formatSignedNumber(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineLarge = materialTheme.getTypography(composer, stable).getHeadlineLarge();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineLarge, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Headline amount as in case 6, traced under the system section.
            case 10:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(748936411, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailSystemSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:770)");
                    }
                    String text = TransactionDetailSectionsKt.formatSignedNumber(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineLarge = materialTheme.getTypography(composer, stable).getHeadlineLarge();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineLarge, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Headline amount as in case 6, traced under the invite section.
            case 11:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2138209777, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailInviteSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:701)");
                    }
                    String text = TransactionDetailSectionsKt.formatSignedNumber(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineLarge = materialTheme.getTypography(composer, stable).getHeadlineLarge();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineLarge, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Headline amount as in case 6, traced under the event section.
            case 12:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1668713751, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailEventSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:551)");
                    }
                    String text = TransactionDetailSectionsKt.formatSignedNumber(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineLarge = materialTheme.getTypography(composer, stable).getHeadlineLarge();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineLarge, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Headline amount as in case 6, traced under the campaign section.
            case 13:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1255339037, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailCampaignSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:120)");
                    }
                    String text = TransactionDetailSectionsKt.formatSignedNumber(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineLarge = materialTheme.getTypography(composer, stable).getHeadlineLarge();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineLarge, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Plain bodyMedium digits as in case 7, traced under the event section.
            case 14:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2040917521, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailEventSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:591)");
                    }
                    String text = String.valueOf(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle bodyMedium = materialTheme.getTypography(composer, stable).getBodyMedium();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, bodyMedium, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Headline amount as in case 6, traced under the cashout section.
            case 15:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(729542583, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailCashoutSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:342)");
                    }
                    String text = TransactionDetailSectionsKt.formatSignedNumber(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle headlineLarge = materialTheme.getTypography(composer, stable).getHeadlineLarge();
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, headlineLarge, composer, 0, 24960, 110586);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Forwards to emptyState with value as flags and the force bit set.
            case 16:
                composer = (Composer) p0;
                ((Integer) p1).intValue();
                TransactionDetailSectionsKt.emptyState(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            // Any selector above 16, or a negative one, lands here and draws value as plain
            // bodyMedium digits.
            default:
                composer = (Composer) p0;
                changed = ((Integer) p1).intValue();
                // Gated like case 6, so an unchanged, unforced call reuses the previous output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1077385191, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailCampaignSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:180)");
                    }
                    String text = String.valueOf(value);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle bodyMedium = materialTheme.getTypography(composer, stable).getBodyMedium();
                    // Unlike cases 7 and 14, this call passes 0 where they pass the ellipsis
                    // overflow and 1, and uses different trailing flag arguments.
                    TextKt.Text_Nvy7gAk(text, null, AppColors.appColors(materialTheme, composer, stable).textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
