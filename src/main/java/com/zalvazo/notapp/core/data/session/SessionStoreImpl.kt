/*
 * Persists the signed-in session in two places and mirrors it in a StateFlow: the token goes in
 * the vault and the user goes as JSON in settings. Construction reads both back synchronously, so
 * hydrated is already true when the object is returned. Each writing method holds the mutex,
 * writes storage first and publishes the snapshot last.
 */
package com.zalvazo.notapp.core.data.session

import app.event.serialization.SessionSnapshot
import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import com.liftric.kvault.KVault
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Keeps the access token in the [vault] and the user, as JSON, in [settings]; the stored session
 * is read back when the store is built.
 */
class SessionStoreImpl(
    private val vault: KVault,
    private val settings: Settings,
) : SessionStore {
    /**
     * ignoreUnknownKeys lets a stored user with extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val mutex = Mutex()
    private val _state = MutableStateFlow(SessionSnapshot(tokens = null, user = null))
    override val state: StateFlow<SessionSnapshot> = _state
    private val _hydrated = MutableStateFlow(false)
    override val hydrated: StateFlow<Boolean> = _hydrated

    init {
        val token = vault.string(forKey = TOKEN_KEY)
        // An unreadable stored user is logged and treated as absent, so the token survives without
        // a user.
        val user = settings.getStringOrNull(USER_KEY)?.let { stored ->
            runCatching { json.decodeFromString(UserProfile.serializer(), stored) }
                .onFailure { SessionLog.logger.w { "stored user unreadable: ${it.message}" } }
                .getOrNull()
        }
        // A missing token gives null tokens; a stored one is rebuilt from the token string alone.
        _state.value = SessionSnapshot(tokens = token?.let(::SessionTokens), user = user)
        _hydrated.value = true
    }

    override suspend fun saveSession(tokens: SessionTokens, user: UserProfile?) = mutex.withLock {
        vault.set(key = TOKEN_KEY, stringValue = tokens.accessToken)
        // A null user removes any stored user rather than keeping the old one.
        writeUser(user)
        _state.value = SessionSnapshot(tokens = tokens, user = user)
    }

    override suspend fun saveUser(user: UserProfile) = mutex.withLock {
        writeUser(user)
        // Keeps the current tokens and replaces only the user.
        _state.value = _state.value.copy(user = user)
    }

    override suspend fun clear() = mutex.withLock {
        vault.deleteObject(forKey = TOKEN_KEY)
        settings.remove(USER_KEY)
        _state.value = SessionSnapshot(tokens = null, user = null)
    }

    private fun writeUser(user: UserProfile?) {
        if (user == null) settings.remove(USER_KEY)
        else settings.putString(USER_KEY, json.encodeToString(UserProfile.serializer(), user))
    }

    private companion object {
        const val TOKEN_KEY = "session.access_token"
        const val USER_KEY = "session.user"
    }
}
