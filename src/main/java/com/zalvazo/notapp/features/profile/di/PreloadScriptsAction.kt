package com.zalvazo.notapp.features.profile.di

import com.zalvazo.notapp.features.profile.data.repository.ProfileScriptLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine action that loads the profile scripts JSON.
 */
class PreloadScriptsAction {
    /**
     * Suspends the caller until the full scripts text is returned.
     */
    suspend operator fun invoke(scope: CoroutineScope) = ProfileScriptLoader.loadScriptJson()
}
