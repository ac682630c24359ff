/*
 * Emits text content for two callers chosen by variant: 0 shows the stored text inside the phone
 * outlined field, and any other value shows it inside the user chat bubble. Both branches take the
 * Composer and a changed mask, skip when the mask allows, and wrap their work in an optional trace
 * section. The bubble branch builds its Box layout node by hand, so its start, create-or-reuse,
 * update and end calls form one sequence that must stay in order.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.compose.helpers.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.theme2.AppColors;

public final class TextContentLambda implements Function2 {
    public final int variant;
    public final String text;
    public final TextStyle style;

    public TextContentLambda(String text, TextStyle style, int variant) {
        this.variant = variant;
        this.text = text;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        boolean trueValue = true;
        switch (variant) {
        case 0: {
            // End-aligned single-line text
            Composer composer = (Composer) o;
            int intValue = (Integer) o1;
            // Low mask bits equal to 2 signal unchanged inputs and allow a skip unless bit 0
            // forces a run.
            if (composer.shouldExecute((intValue & 3) != 2 ? true : falseValue, intValue & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-35197353, intValue, -1, "com.zalvazo.notapp.core.presentation.ui.NotPhoneOutlinedTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotPhoneOutlinedTextField.kt:196)");
                }
                TextAlign align = TextAlign.box_impl(TextAlign.Companion.getEnd_e0LSkKk());
                // Arguments follow Text's parameter list: all stay at their defaults except the
                // end alignment, soft wrap turned off and a limit of one line, with the stored
                // style applied.
                TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, align, 0L, 0, false, 1, 0, null, this.style, composer, 0, 24576, 113662);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }
        default: {
            // Text inside a rounded bubble box, up to five lines with ellipsis
            Composer composer = (Composer) o;
            int intValue = (Integer) o1;
            if (composer.shouldExecute((intValue & 3) == 2 ? false : trueValue, intValue & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1928236743, intValue, -1, "com.zalvazo.notapp.core.presentation.ui.chat.bubbles.UserBubble.<anonymous>.<anonymous>.<anonymous> (UserBubble.kt:59)");
                }
                Modifier.Companion companion = Modifier.Companion;
                MaterialTheme theme = MaterialTheme.INSTANCE;
                int stable = MaterialTheme.$stable;
                // The bubble colour is read from the app colour set during composition, so it
                // matches the active theme.
                long color = AppColors.appColors(theme, composer, stable).bubbleBackground;
                float size = 24;
                // Three corners are rounded by 24 dp and the bottom-start corner is square, then
                // 24 dp horizontal and 8 dp vertical padding sit inside that background.
                Modifier modifier = PaddingKt.padding_VpY3zN4(BackgroundKt.background_bw27NRU(companion, color, RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(Dp.constructor_impl(size), Dp.constructor_impl(size), Dp.constructor_impl(size), Dp.constructor_impl(0))), Dp.constructor_impl(size), Dp.constructor_impl(8));
                // Children align to the top start, and the Box does not pass its minimum
                // constraints on to them.
                MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                // The key hash, composition locals and materialised modifier are captured before
                // the node starts, because they describe the position and context of the Box being
                // emitted.
                int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion companion1 = ComposeUiNode.Companion;
                Function0 constructor = companion1.getConstructor();
                // Emitting a node without an applier is invalid, so this is reported before any
                // node work begins.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new layout node is created; on recomposition the node
                // already at this position is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer composer1 = Updater.constructor_impl(composer);
                // The measure policy and composition locals are set on the node through the helper
                // before the modifier is applied.
                ComposeHelpers.setLayoutState(companion1, composer1, policy, composer1, currentCompositionLocalMap);
                Updater.set_impl_2(composer1, modifier1, ComposeHelpers.initNodeUpdater(companion1, composer1, hashCode, composer1));
                BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
                int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
                long onBackground_0d7_KjU = theme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                // The text uses the theme's on-background colour, wraps to at most five lines and
                // ends with an ellipsis when it overflows.
                TextKt.Text_Nvy7gAk(this.text, null, onBackground_0d7_KjU, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 5, 0, null, this.style, composer, 0, 24960, 110586);
                // Closes the node opened by startReusableNode, with the Text above as its only
                // child.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }
        }
    }
}
