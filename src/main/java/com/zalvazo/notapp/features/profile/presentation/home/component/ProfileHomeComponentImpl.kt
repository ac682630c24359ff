/*
 * Drives the profile home screen by keeping one ProfileUiState that merges the signed-in user's
 * fields from the session store with the Instagram profile fetched through the data source holder.
 * Construction starts two coroutines in the lifecycle-bound scope: one loads the Instagram
 * profile, and the other copies every session snapshot into the state. Each load sets the loading
 * flag, maps the returned status to a screen state, and waits out a minimum duration before it
 * writes the final state. Navigation actions are passed straight to the callbacks given to the
 * constructor.
 */
package com.zalvazo.notapp.features.profile.presentation.home.component

import app.di.AppComponents
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.logging.TaggedLogConfig
import com.zalvazo.notapp.core.data.session.SessionStore
import app.ui.state.Active
import app.ui.state.Disabled
import app.ui.state.NotConnected
import app.ui.state.Pending
import app.ui.state.ProfileUiState
import app.ui.state.Rejected
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileDataSourceHolderAlt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import result.ErrorState
import result.Success

class ProfileHomeComponentImpl(
    componentContext: ComponentContext,
    private val sessionStore: SessionStore,
    private val getInstagramProfile: ProfileDataSourceHolderAlt,
    private val onEditProfileRequested: () -> Unit,

    private val onConnectInstagramRequested: () -> Unit,
    private val onLogoutRequested: () -> Unit,
) : ProfileHomeComponent, ComponentContext by componentContext {
    private val log =
        TaggedLogConfig(AppComponents.DefaultLogger.config, "ProfileHome")

    /**
     * The session collector and the loader both write by copying the current value, so each
     * changes only its own fields and keeps the other's.
     */
    private val _state = MutableValue(ProfileUiState())
    override fun getUiState(): Value<ProfileUiState> = _state
    private val scope = coroutineScope()

    init {
        log.d { "init: subscribing to session store and loading instagram profile" }
        scope.launch { loadInstagramProfile() }
        scope.launch {
            // collectLatest drops handling of an older snapshot once a newer one arrives; a null
            // user resets the name to "" and the other fields to null.
            sessionStore.state.collectLatest { snapshot ->
                val user = snapshot.user
                log.d { "session snapshot received: name=${user?.name} gender=${user?.gender}" }
                _state.value =
                    _state.value.copy(
                        displayName = user?.name ?: "",
                        avatarUrl = user?.imageUrl,
                        gender = user?.gender,
                        birthdate = user?.birthdate,
                        phoneNumber = user?.phoneNumber,
                    )
            }
        }
    }

    override fun refreshInstagram() {
        // Skips the reload while a running load has set isLoading and not yet cleared it.
        if (_state.value.isLoading) {
            log.d { "refreshInstagram: ignored because load already in progress" }
            return
        }
        log.d { "refreshInstagram: triggering reload" }
        scope.launch { loadInstagramProfile() }
    }

    /**
     * Pads a load so it lasts at least minDurationMs from startedAtMs.
     */
    private suspend fun delayToReach(startedAtMs: Long, minDurationMs: Long = MIN_LOADING_DURATION_MS) {
        val elapsed = Clock.System.now().toEpochMilliseconds() - startedAtMs
        // For example, a load that started 100 ms ago against the 450 ms minimum leaves 350 ms to
        // wait, while one that took 600 ms gives -150, which is coerced to 0, so there is no
        // delay.
        val remaining = (minDurationMs - elapsed).coerceAtLeast(0)
        if (remaining > 0) {
            log.d { "delayToReach: delaying ${remaining}ms to keep transition smooth" }
            delay(remaining)
        }
    }

    private suspend fun loadInstagramProfile() {
        log.d { "loadInstagramProfile: start" }
        val startedAtMs = Clock.System.now().toEpochMilliseconds()
        _state.value = _state.value.copy(isLoading = true, isError = false)

        when (val result = getInstagramProfile.dataSource.getInstagramProfile()) {
            is ErrorState -> {
                log.e { "loadInstagramProfile: error=${result.error}" }
                // Still show transition smoothly
                delayToReach(startedAtMs)
                _state.value = _state.value.copy(isLoading = false, isError = true)
            }

            is Success -> {
                val profile = result.data
                // The profile's username is preferred, then the account's, then an empty string, so
                // the pending and rejected states always get a non-null id.
                val id = profile.username ?: profile.instagram?.username ?: ""
                // The status is matched case-insensitively, so "PENDING" also gives Pending, and a
                // null or unrecognised status falls through to NotConnected.
                val status = when (profile.status?.lowercase()) {
                    "active" -> Active(profile = profile)
                    "pending" -> Pending(id = id)
                    "rejected" -> Rejected(
                        id = id,
                        reviewNotes = profile.reviewNotes
                    )

                    "disabled" -> Disabled()
                    else -> NotConnected
                }
                log.d { "loadInstagramProfile: success status=${profile.status}" }
                // Keep at least the minimum loading time
                delayToReach(startedAtMs)
                // A success clears any earlier error and stores both the raw profile and its
                // mapped status.
                _state.value = _state.value.copy(
                    isLoading = false,
                    isError = false,
                    instagramProfile = profile,
                    instagramStatus = status
                )
            }
            else -> Unit
        }
    }

    override fun onConnectInstagram() {
        onConnectInstagramRequested()
    }

    override fun onEditProfile() {
        onEditProfileRequested()
    }

    /**
     * This has no override modifier, so it is not a member of ProfileHomeComponent and can only be
     * called through this concrete type.
     */
    fun onLogout() {
        onLogoutRequested()
    }

    companion object {
        /**
         * This is the default minimum used by delayToReach on both the success and error paths.
         */
        private const val MIN_LOADING_DURATION_MS = 450L
    }
}
