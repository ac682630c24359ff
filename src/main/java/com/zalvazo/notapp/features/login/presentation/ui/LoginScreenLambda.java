/*
 * A two-argument callback that draws one of two login composables again for the same component,
 * chosen by kind: 0 calls loginScreen and any other value calls loginRulesRoute. The composer
 * comes in as the first argument, and the stored changedFlags are reused on every call.
 */
package com.zalvazo.notapp.features.login.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.p;

import com.zalvazo.notapp.features.login.presentation.component.LoginComponent;

import kotlin.Unit;

public final class LoginScreenLambda implements p {
    public final int kind;
    public final LoginComponent component;
    public final int changedFlags;

    /**
     * The last constructor argument is the selector kind, though it is the first field assigned.
     */
    public LoginScreenLambda(LoginComponent component, int changedFlags, int i) {
        this.kind = i;
        this.component = component;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The Integer second argument is unboxed and then discarded, so a non-Integer throws
        // ClassCastException; the stored flags are used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int i2 = this.changedFlags;
                // OR with 1 sets the lowest bit before updateChangedFlags, so stored flags of 6
                // are passed on as 7.
                LoginScreenKt.loginScreen(this.component, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // Every kind other than 0, including negatives, lands here.
            default:
                int i3 = this.changedFlags;
                LoginScreenKt.loginRulesRoute(this.component, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
        }
    }
}
