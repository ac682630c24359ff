/*
 * Composable lambda body that takes a color and lays out one horizontal row of four texts in that
 * color: a fixed label, the fixed string "NTC", the stored balance passed through
 * NumberFormatter.format, and a fixed symbol, with d_2.v calls using 8, 4 and 6 between them. It
 * follows the Compose changed-flag protocol: it records whether the color changed, skips the whole
 * body when nothing needs redrawing, and forwards the color's flag to each Text call. The balance
 * is fixed per instance, so showing a different balance needs a new instance.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import formatting.NumberFormatter;

import app.compose.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.theme2.AppColors;

public final class NotingCenterCardContentLambda implements Function3 {
    /**
     * Shown in the third text and formatted again on every run of the body.
     */
    public final long balance;

    public NotingCenterCardContentLambda(long balance) {
        this.balance = balance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped through Function3: the boxed Color is unboxed to its packed
        // long, and obj3 is the caller's changed bitmask.
        long color = ((Color) obj).unbox_impl();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // If the caller left the color's slot (mask 6) undetermined, it is compared now: 4 marks
        // it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // The body is skipped only when (changed & 19) == 18, which requires the color's bits to
        // read unchanged (2); bit 0 is passed as the force flag, so a forced recomposition still
        // runs.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2027067672, changed, -1, "com.zalvazo.notapp.features.noting.presentation.home.ui.NotingCenterCardContent.<anonymous>.<anonymous> (NotingHomeScreen.kt:444)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            // The row keeps its children start-aligned horizontally and centred vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int currentKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Emitting a layout node needs an applier; with none, invalidApplier is called before
            // any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be paired with endNode below; a new node is created only
            // while inserting, otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // Measure policy, composition locals, key hash and materialized modifier all go into
            // the node through the updater before any child is emitted.
            ComposeHelpers.setLayoutState(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap);
            Updater.set_impl(updater, modifier, ComposeHelpers.initNodeUpdater(nodeCompanion, updater, currentKeyHash, updater));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelLarge = materialTheme.getTypography(composer, stable).getLabelLarge();
            // Moves the color's 3-bit slot from bits 1-3 up to bits 7-9, the slot of Text's color
            // parameter; e.g. changed = 4 gives 4 << 6 = 256, which stays 256 after & 0x380, so
            // Text sees the color as changed.
            int colorFlags = changed << 6 & 0x380;
            // OR-ing in 6 marks the first argument, a string literal, as static, so Text does not
            // need to compare it.
            int textFlags = colorFlags | 6;
            TextKt.Text_Nvy7gAk("شارژ", null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, textFlags, 0, 131066);
            androidx.compose.material3.d_2.v(8, companion, composer, 6);
            TextKt.Text_Nvy7gAk("NTC", null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, stable).getDisplaySmall(), composer, textFlags, 0, 131066);
            androidx.compose.material3.d_2.v(4, companion, composer, 6);
            // This text gets colorFlags without the 6, because its string is computed on each run
            // and must be compared; it also uses the app's valueStyle instead of a Material style.
            TextKt.Text_Nvy7gAk(NumberFormatter.format(this.balance), null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppColors.typography(materialTheme, composer, stable).valueStyle, composer, colorFlags, 0, 131066);
            androidx.compose.material3.d_2.v(6, companion, composer, 6);
            TextKt.Text_Nvy7gAk("⚡️", null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(composer, stable).getLabelLarge(), composer, textFlags, 0, 131066);
            // Closes the row node opened by startReusableNode; the four texts above are its
            // children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the row emitted earlier stays as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
