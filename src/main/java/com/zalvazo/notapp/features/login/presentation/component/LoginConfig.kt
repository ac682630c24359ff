package com.zalvazo.notapp.features.login.presentation.component

import kotlinx.serialization.KSerializer

/** The login's stack: the wizard, and the rules page opened over it from the phone step. */
sealed interface LoginConfig {
    data object Rules : LoginConfig

    data object Wizard : LoginConfig

    companion object {
        fun serializer(): KSerializer<LoginConfig> = LoginConfigSerializers.serializer()
    }
}
