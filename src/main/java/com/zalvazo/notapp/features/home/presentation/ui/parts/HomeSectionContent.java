/*
 * Packages the arguments of HomePatoghSection as a two-argument Kotlin function that takes a
 * Composer and a change-flag object. This lets the section be re-run on its own with the values
 * captured at construction. Both switch branches make the same call, so mode does not alter the
 * result.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import app.ui.compose.ActionReference;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.home2.PatoghSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeSectionContent implements Function2 {
    public final ActionReference actions;
    public final int changed;
    public final Modifier modifier;
    public final PatoghSection state;

    public HomeSectionContent(PatoghSection state, Modifier modifiers, ActionReference actions, int changed, int mode) {
        this.mode = mode;
        this.state = state;
        this.modifier = modifiers;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        switch (this.mode) {
            case 0: {
                composer = (Composer)composerObject;
                // The second invoke argument is ignored. The flags come from the captured changed
                // value with its lowest bit set, which updateChangedFlags adjusts before
                // HomePatoghSection receives them. For changed = 0, the value passed on is derived
                // from 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomePatoghSectionKt.HomePatoghSection(this.state, this.modifier, this.actions, composer, changedFlags);
                break;
            }
            default: {
                composer = (Composer)composerObject;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomePatoghSectionKt.HomePatoghSection(this.state, this.modifier, this.actions, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
