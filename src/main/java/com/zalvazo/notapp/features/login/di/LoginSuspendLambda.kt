/*
 * Wraps a call to LoginScriptLoader.loadLoginScript as a suspend function value that ignores the
 * scope it receives.
 */
package com.zalvazo.notapp.features.login.di

import com.zalvazo.notapp.features.login.data.repository.LoginScriptLoader
import kotlinx.coroutines.CoroutineScope

class LoginSuspendLambda : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return LoginScriptLoader.loadLoginScript()
    }
}
