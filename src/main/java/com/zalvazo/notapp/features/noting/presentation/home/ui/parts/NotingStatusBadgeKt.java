/*
 * Composable that maps a state's enum ordinal to a label, a drawable and a boolean, then renders
 * them through NotEnglishTextWithIcon.TextWithIcon. It runs inside a restart group: it checks
 * whether the state changed, skips drawing when it did not, and registers a restart lambda so the
 * runtime can call it again with the same arguments.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.zalvazo.notapp.core.presentation.ui.NotEnglishTextWithIcon;

import errors.UnmatchedBranchException;

import kotlin.Triple;

import lambdas.RestartLambda;

import not.composeapp.generated.resources.Drawable0_commonMainKt;
import not.composeapp.generated.resources.Res;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Renders a status badge for the given [NotingHomePartState]: a label and an icon.
 */
public abstract class NotingStatusBadgeKt {

    public static final void NotingStatusBadge(NotingHomePartState state, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1859076337);
        int dirty;
        if ((changed & 6) == 0) {
            // Comparison is by ordinal, so the state counts as changed only when it becomes a
            // different constant; 4 marks changed, 2 unchanged.
            dirty = (restartComposer.changed(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless the state reads unchanged (2) and force bit 0 is clear.
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1859076337, dirty, -1,
                        "com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingStatusBadge (NotingStatusBadge.kt:22)");
            }
            // The mapping follows declaration position (0 locked, 1 scan, 2 flash, 3 done), so
            // reordering the enum's constants changes which badge each one shows.
            int ordinal = state.ordinal();
            Triple<String, DrawableResource, Boolean> badge;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // An ordinal above 3 has no badge and throws instead of rendering.
                            throw new UnmatchedBranchException(0);
                        }
                        badge = new Triple<>("Done!", Drawable0_commonMainKt.getIc_noting_done(Res.drawable.INSTANCE),
                                Boolean.TRUE);
                    } else {
                        badge = new Triple<>("in Progress...",
                                Drawable0_commonMainKt.getIc_noting_flash(Res.drawable.INSTANCE), Boolean.TRUE);
                    }
                } else {
                    badge = new Triple<>("UNKNOWN_ID", Drawable0_commonMainKt.getIc_noting_scan(Res.drawable.INSTANCE),
                            Boolean.FALSE);
                }
            } else {
                badge = new Triple<>("LOCKED_ZONE", Drawable0_commonMainKt.getIc_noting_locked(Res.drawable.INSTANCE),
                        Boolean.FALSE);
            }
            // The Triple's boolean, true for ordinals 2 and 3 and false for 0 and 1, is passed as
            // TextWithIcon's fourth argument.
            NotEnglishTextWithIcon.TextWithIcon(badge.getFirst(), badge.getSecond(), null, badge.getThird(), null, 0L,
                    0.0F, 0.0F, null, restartComposer, 0, 1012);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A scope comes back only when the runtime needs one; the lambda then captures the state
        // and the original flags so this function can be re-invoked.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(state, changed, 27));
        }
    }
}
