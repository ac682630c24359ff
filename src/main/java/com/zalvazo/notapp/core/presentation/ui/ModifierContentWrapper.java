/*
 * Makes one of two NotBottomNavigationBarKt composable calls again with a stored long value and
 * Modifier: ColoredBarOverlay when variant is 0, otherwise ColoredBar. The caller picks the
 * variant through the constructor. flags supplies the changed word, which gets the force bit
 * before it is passed on.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ModifierContentWrapper implements c7.p {
    public final long value;
    public final Modifier modifier;
    public final int flags;

    /**
     * variant is stored unchecked, so any value other than 0 selects ColoredBar.
     */
    public ModifierContentWrapper(long value, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.value = value;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The variant selects which composable of the bar is restarted
        switch (this.variant) {
            case 0: {
                // Both branches derive the flags word the same way; only the callee differs.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NotBottomNavigationBarKt.ColoredBarOverlay(this.value, this.modifier, composer, $changed);
                break;
            }
            default: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NotBottomNavigationBarKt.ColoredBar(this.value, this.modifier, composer, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int variant;
}
