/*
 * Draws one horizontal row that labels a campaign slot's bonus. The row holds a localized label,
 * then either a bonus sentence built from the slot's view and coin values or a fixed text when
 * both are absent. CampaignBonusRow first folds its two parameters into a Compose changed bitmask
 * and skips the whole body when neither parameter changed. Otherwise it emits a Row layout node by
 * hand and composes the texts inside it. It then registers a ComposableBooleanLambda so that the
 * same arguments can re-run the function later.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import app.campaign.model2.CampaignSlotBonus;
import app.compose.helpers.ComposeHelpers;
import app.theme2.AppColors;
import app.util.ListUtils;

import kotlin.jvm.functions.Function0;

import not.composeapp.generated.resources.Res;
import not.composeapp.generated.resources.String0_commonMainKt;

import org.jetbrains.compose.resources.StringResourcesKt;

public abstract class CampaignBonusRowKt {

    /**
     * The changed bitmask uses three bits per parameter: bits 1–2 for slotBonus and bits 4–5 for
     * highlighted. For each, 4 or 32 means the value differs from the last composition and 2 or 16
     * means it is the same; bit 0 forces execution. A parameter is compared here only when the
     * caller left its bits at zero.
     */
    public static final void CampaignBonusRow(final CampaignSlotBonus slotBonus, final boolean highlighted, Composer composer, final int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-277524137);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (startRestartGroup.changed(slotBonus) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(highlighted) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 plus the two "same" bits. For example, with changed = 0 and both
        // values unchanged, dirty = 2 | 16 = 18, so 18 & 19 == 18 and the body is skipped unless
        // bit 0 asks shouldExecute to run it anyway.
        if (!startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-277524137, dirty, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.CampaignBonusRow (CampaignBonusRow.kt:24)");
            }
            // hasBonus is false for a null slotBonus and for one whose coin and view are both
            // null. If either value is non-null, the bonus sentence is built instead of the fixed
            // text.
            final boolean hasBonus = ((slotBonus != null ? slotBonus.coin : null) == null && (slotBonus != null ? slotBonus.view : null) == null) ? false : true;
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            // The measure policy places children from the start edge and centres them vertically;
            // 48 is the changed mask passed with those two arguments.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), Alignment.Companion.getCenterVertically(), startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // startReusableNode, then createNode on first insertion or useNode on recomposition,
            // must pair with the endNode after the texts. Otherwise the slot table and the layout
            // tree drift apart.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            // The measure policy, composition locals, key hash and materialized modifier are
            // written into the node. The Row lays out and resolves locals from these.
            ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializedModifier, ComposeHelpers.updateKeyHashAndGetModifierSetter(nodeCompanion, nodeComposer, currentCompositeKeyHash, nodeComposer));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            String label = StringResourcesKt.stringResource(String0_commonMainKt.getBonus_is(Res.string.INSTANCE), startRestartGroup, 0);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.$stable;
            TextStyle labelStyle = materialTheme.getTypography(startRestartGroup, themeFlags).getLabelSmall();
            TextKt.Text_Nvy7gAk(label, null, materialTheme.getColorScheme(startRestartGroup, themeFlags).getOnBackground_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, startRestartGroup, 0, 0, 131066);
            androidx.compose.material3.d_2.v(8, companion, startRestartGroup, 6);
            if (hasBonus) {
                startRestartGroup.startReplaceGroup(-52529478);
                startRestartGroup.startReplaceGroup(-694430657);
                // The bonus sentence is built from the fixed prefix, then the view count if
                // present, then the coin amount if present. For view = 1500 and coin = 20, it is
                // prefix + formatCount(1500) + view suffix + separator + "20+" + space + coin
                // suffix.
                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                builder.append("به ازای هر ");
                Integer view;
                if (slotBonus != null && (view = slotBonus.view) != null) {
                    builder.append(ListUtils.formatCount(Integer.valueOf(view.intValue())));
                    builder.append(" ویو");
                }
                // The separator is written only when both view and coin exist, so a sentence with
                // one value never ends or breaks with a stray separator.
                if ((slotBonus != null ? slotBonus.view : null) != null && slotBonus.coin != null) {
                    builder.append("، ");
                }
                Integer coin = slotBonus != null ? slotBonus.coin : null;
                // The empty group under a distinct key keeps the group structure different for the
                // coin-present and coin-absent shapes. This lets the composer tell the two apart
                // when coin toggles between null and a value.
                if (coin == null) {
                    startRestartGroup.startReplaceGroup(280689978);
                    startRestartGroup.endReplaceGroup();
                } else {
                    startRestartGroup.startReplaceGroup(280689979);
                    int intValue = coin.intValue();
                    // pushStyle and pop share the highlighted condition. Each accent span
                    // therefore closes right after the "N+" amount, and the suffix keeps the base
                    // colour.
                    if (highlighted) {
                        startRestartGroup.startReplaceGroup(52473976);
                        // Only the colour field is set; mask 65534 leaves every other span
                        // attribute at its default.
                        builder.pushStyle(new SpanStyle(AppColors.appColors(materialTheme, startRestartGroup, themeFlags).accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null));
                    } else {
                        startRestartGroup.startReplaceGroup(1624975238);
                    }
                    startRestartGroup.endReplaceGroup();
                    builder.append(intValue + "+");
                    if (highlighted) {
                        builder.pop();
                    }
                    builder.append(" ");
                    builder.append("نات کوین");
                    startRestartGroup.endReplaceGroup();
                }
                AnnotatedString annotatedString = builder.toAnnotatedString();
                startRestartGroup.endReplaceGroup();
                TextStyle bonusStyle = materialTheme.getTypography(startRestartGroup, themeFlags).getLabelSmall();
                long textColor;
                // Highlighted rows use the theme's onSurface colour and others use the app's
                // subtle colour. The fixed-text branch below makes the same choice under its own
                // group keys.
                if (highlighted) {
                    startRestartGroup.startReplaceGroup(-694406980);
                    textColor = materialTheme.getColorScheme(startRestartGroup, themeFlags).getOnSurface_0d7_KjU();
                } else {
                    startRestartGroup.startReplaceGroup(-694405733);
                    textColor = AppColors.appColors(materialTheme, startRestartGroup, themeFlags).subtle;
                }
                startRestartGroup.endReplaceGroup();
                TextKt.Text_Z58ophY(annotatedString, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bonusStyle, startRestartGroup, 0, 0, 262138);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-51695671);
                TextStyle fixedStyle = materialTheme.getTypography(startRestartGroup, themeFlags).getLabelSmall();
                long fixedColor;
                if (highlighted) {
                    startRestartGroup.startReplaceGroup(-694398404);
                    fixedColor = materialTheme.getColorScheme(startRestartGroup, themeFlags).getOnSurface_0d7_KjU();
                } else {
                    startRestartGroup.startReplaceGroup(-694397157);
                    fixedColor = AppColors.appColors(materialTheme, startRestartGroup, themeFlags).subtle;
                }
                startRestartGroup.endReplaceGroup();
                // Changed value 6 marks the literal text as static, so Text need not compare it
                // between compositions.
                TextKt.Text_Nvy7gAk("فقط پرداختی ثابت دارد", null, fixedColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fixedStyle, startRestartGroup, 6, 0, 131066);
                startRestartGroup.endReplaceGroup();
            }
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read during this call can invalidate it. Only
        // then is no restart lambda registered. The original changed value, not dirty, is captured
        // for the rerun.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableBooleanLambda(changed, highlighted, 0, slotBonus));
        }
    }
}
