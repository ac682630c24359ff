package com.zalvazo.notapp.core.data.session

import app.event.serialization.SessionSnapshot
import app.event.serialization.SessionTokens
import app.event.serialization.UserProfile
import auth.SessionRepository
import kotlinx.coroutines.flow.StateFlow

/** The signed-in session: the access token and the user, kept across restarts of the app. */
interface SessionStore : SessionRepository {
    /** The current session; empty (no tokens, no user) when signed out. */
    val state: StateFlow<SessionSnapshot>

    /** True once the stored session has been read. */
    val hydrated: StateFlow<Boolean>

    /** Signs in: keeps the token and the user. */
    suspend fun saveSession(tokens: SessionTokens, user: UserProfile?)

    /** Replaces the user, keeping the token. */
    suspend fun saveUser(user: UserProfile)

    /** Signs out: forgets the token and the user. */
    suspend fun clear()
}
