/*
 * A composable that shows centered text made of the slot count plus a fixed suffix. It skips its
 * body when Compose's change flags report all four inputs unchanged, and it registers itself to
 * rerun on recomposition.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

public abstract class RemainingSlotTextKt {
    public static final void RemainingSlotText(final int slotCount, Modifier modifier, TextStyle typography, long color, Composer composer, final int changed) {
        int dirty;
        TextStyle bodySmall;
        Composer restartComposer = composer.startRestartGroup(-1779518680);
        // Bits 1–2 of changed describe slotCount. When the caller gave no state there, dirty
        // records 4 if the value differs from the last composition and 2 if it does not.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(slotCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same rule for modifier at bits 4–5: 32 if it changed, 16 if not.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // typography and color get the fixed bits 128 and 1024 without any comparison.
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= 1024;
        }
        // 1171 masks those four "unchanged" bits plus the force bit 1, and the body runs unless
        // the result is exactly 1170. Example: slotCount unchanged (2), modifier unchanged (16),
        // plus 128 and 1024 gives 1170, so it skips unless forced. If slotCount changed it
        // contributes 4 instead, giving 1168, so it runs.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            restartComposer.startDefaults();
            // Unless this is a forced restart with valid defaults, typography and color are
            // replaced by the theme's bodySmall and onSurface. 0x1f80 then clears bits 7–12, the
            // flags of those two parameters, on both paths.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                bodySmall = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getBodySmall();
                color = MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable).getOnSurface_0d7_KjU();
                dirty &= ~0x1f80;
            } else {
                restartComposer.skipToGroupEnd();
                dirty &= ~0x1f80;
                bodySmall = typography;
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1779518680, dirty, -1, "com.zalvazo.notapp.features.campaign.presentation.ui.parts.RemainingSlotText (RemainingSlotText.kt:21)");
            }
            // The text comes from d_2.o applied to slotCount's decimal string and a fixed suffix.
            // dirty & 112 passes only the modifier's flag bits, since modifier is also Text's
            // second parameter.
            TextKt.Text_Nvy7gAk(androidx.compose.material3.d_2.o(String.valueOf(slotCount), " \u062c\u0627\u06cc \u062e\u0627\u0644\u06cc \u0627\u0632 \u0633\u0637\u062d \u0634\u0645\u0627"), modifier, color, null, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, bodySmall, restartComposer, dirty & 112, 0, 130040);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
            bodySmall = typography;
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the object given
        // to updateScope holds slotCount, modifier, the resolved style and color, and the original
        // changed flags, and Compose invokes it to rerun this function.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new androidx.compose.foundation.text.c(slotCount, modifier, bodySmall, color, changed));
        }
    }
}
