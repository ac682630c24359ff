/*
 * Declares the profile feature's component contract: a Decompose child stack of ProfileConfig
 * entries, plus logout, on top of navigation and activation.
 */
package com.zalvazo.notapp.features.profile.presentation.component;

import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;

import app.navigation.Activatable;
import app.navigation.Navigable;

public interface ProfileComponent extends Navigable, Activatable {
    Value<ChildStack<ProfileConfig, ProfileComponentMarker>> getChildStack();

    void onLogout();
}
