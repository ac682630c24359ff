/*
 * Serializable interface for login routes, whose Companion field refers to the
 * LoginConfigSerializers singleton.
 */
package com.zalvazo.notapp.features.login.presentation.component;

import kotlinx.serialization.Serializable;

@Serializable
public interface LoginRoute {

    LoginConfigSerializers Companion = LoginConfigSerializers.INSTANCE;
}
