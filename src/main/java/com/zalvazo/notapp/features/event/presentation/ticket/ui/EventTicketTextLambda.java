/*
 * Renders the text held in a MutableState as a Material 3 body-medium Text, as the body of a
 * composable lambda that receives a Composer and an Integer of change flags. Every kind runs the
 * same steps: check whether the body may be skipped, open an optional trace section, read the
 * state, draw the Text, and close the trace. Kinds differ only in the key and label passed to
 * traceEventStart.
 */
package com.zalvazo.notapp.features.event.presentation.ticket.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class EventTicketTextLambda implements Invoke2 {
    /**
     * Chooses which trace key and label invoke passes to traceEventStart. Kinds 0, 1 and 2 each
     * have their own, and any other value uses the default branch.
     */
    public final int kind;
    public final MutableState state;

    public EventTicketTextLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerParam;
                int changed = (Integer) changedParam;
                // When the low two bits of changed equal 2, the parameters count as unchanged and
                // the composer may skip. For example, changed = 2 gives 2 & 3 = 2, while changed =
                // 0 gives 0 & 3 = 0, so the body runs. The low bit is forwarded as the flags
                // argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The trace is opened only while tracing is in progress. The traceEventEnd
                    // below has the same guard, so start and end stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-856301477, changed, -1, "com.zalvazo.notapp.features.event.presentation.ticket.ui.EventTicketScreen.<anonymous>.<anonymous>.<anonymous> (EventTicketScreen.kt:272)");
                    }
                    // The state must hold a String or null. A null value is shown as an empty
                    // string instead of being passed to Text.
                    String value = (String) state.getValue();
                    String text = value == null ? "" : value;
                    // Pads the text by 16dp horizontally and 10dp vertically.
                    Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(10));
                    // Typography and colour are both read through the current composer with
                    // MaterialTheme.$stable, so the text follows the active theme's body-medium
                    // style and onSurface colour.
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    androidx.compose.ui.text.TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
                    TextKt.Text_Nvy7gAk(text, modifier, theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd moves past this group without
                    // emitting anything. This keeps the composer's group structure consistent, so
                    // the text drawn earlier remains.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both paths as the lambda's result.
                return Unit.INSTANCE;
            }
            // Runs the same steps as kind 0; only the trace key and label differ.
            case 1: {
                Composer composer = (Composer) composerParam;
                int changed = (Integer) changedParam;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-491331777, changed, -1, "com.zalvazo.notapp.features.noting.presentation.home.ui.NotingHomeScreen.<anonymous>.<anonymous>.<anonymous> (NotingHomeScreen.kt:205)");
                    }
                    String value = (String) state.getValue();
                    String text = value == null ? "" : value;
                    Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(10));
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    androidx.compose.ui.text.TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
                    TextKt.Text_Nvy7gAk(text, modifier, theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Runs the same steps as kind 0; only the trace key and label differ.
            case 2: {
                Composer composer = (Composer) composerParam;
                int changed = (Integer) changedParam;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(979452014, changed, -1, "com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlock.<anonymous>.<anonymous>.<anonymous> (ResultBlock.kt:343)");
                    }
                    String value = (String) state.getValue();
                    String text = value == null ? "" : value;
                    Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(10));
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    androidx.compose.ui.text.TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
                    TextKt.Text_Nvy7gAk(text, modifier, theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and runs the same steps with its own trace
            // key and label.
            default: {
                Composer composer = (Composer) composerParam;
                int changed = (Integer) changedParam;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1498191066, changed, -1, "com.zalvazo.notapp.features.wallet.presentation.sell.ui.SellNotCoinScreen.<anonymous>.<anonymous>.<anonymous> (SellNotCoinScreen.kt:273)");
                    }
                    String value = (String) state.getValue();
                    String text = value == null ? "" : value;
                    Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(10));
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    androidx.compose.ui.text.TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
                    TextKt.Text_Nvy7gAk(text, modifier, theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 131064);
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
