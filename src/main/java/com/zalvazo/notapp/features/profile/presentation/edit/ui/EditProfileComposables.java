/*
 * Holds the header, body and footer Compose lambdas of the edit-profile wizard in static final
 * fields. Each lambda is created once when this class is initialised, and every later read returns
 * that same instance. The class is abstract and has no instance members, so it serves only as a
 * holder for these fields.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.ComposableSingletons;
import com.zalvazo.notapp.features.profile.presentation.connect.ui.ComposableLambdas;

public abstract class EditProfileComposables {

    /**
     * The false argument is the tracked flag of composableLambdaInstance. The footer below wraps a
     * ComposableLambdas object, while the header and body wrap ComposableSingletons objects.
     */
    public static final ComposableLambda editWizardHeader = ComposableLambdaKt.composableLambdaInstance(1031230473, false, new ComposableSingletons(18));

    public static final ComposableLambda editWizardBody = ComposableLambdaKt.composableLambdaInstance(1133565594, false, new ComposableSingletons(19));

    public static final ComposableLambda editWizardFooter = ComposableLambdaKt.composableLambdaInstance(-999307179, false, new ComposableLambdas(1));
}
