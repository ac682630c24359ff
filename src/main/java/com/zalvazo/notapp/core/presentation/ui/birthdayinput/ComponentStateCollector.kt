/*
 * Routes values from a flow into the UI state of one of many screen components, with the component
 * chosen by an integer kind. Most kinds copy a ChatUiState into the target's _ui. Others take the
 * session user's name and image, an OTP code that is then submitted, or AppSettings that drive
 * Patogh's city selection and loading. Both the target and the value are cast on each emission, so
 * a kind paired with the wrong target or value type throws ClassCastException.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelJoinComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignHeaderUiState
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelWizardComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.upload.component.UploadVideoComponentImpl
import com.zalvazo.notapp.features.event.presentation.join.component.JoinEventComponentImpl
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponentImpl
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterInviteCodeComponentImpl
import com.zalvazo.notapp.features.login.presentation.component.LoginComponentImpl
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyWizardComponentImpl
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponentImpl
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponentImpl
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponentImpl
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponentImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.login.OtpState
import app.event.serialization.SessionSnapshot
import app.home.settings.AppSettings

// The kind selects which component's state the emitted value is written into.
class ComponentStateCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch replaces the target's state with a copy built from its current value, so fields
     * not named in copy keep what they held.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 writes the string straight into the picker text, as the wheel sync does.
            0 -> {
                val state = target as PickerState
                state.text.value = value as String
            }
            // Kinds 1, 3, 4, 5, 6, 8, 10, 12, 13 and 14 differ only in target class, and each
            // replaces just the chat field.
            1 -> {
                val component = target as CancelJoinComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            // The header is rebuilt rather than copied, and a null user gives a null name and a
            // null image through the safe calls.
            2 -> {
                val session = value as SessionSnapshot
                val homeUser = session.user
                val component = target as CampaignComponentImpl
                component._headerState.value = CampaignHeaderUiState(
                    userName = homeUser?.name,
                    userImageUrl = homeUser?.imageUrl,
                )
            }
            3 -> {
                val component = target as JoinCampaignComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            4 -> {
                val component = target as ReelWizardComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            5 -> {
                val component = target as UploadVideoComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            6 -> {
                val component = target as JoinEventComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            // Only the user name is taken here, and it becomes null when the session has no user.
            7 -> {
                val session = value as SessionSnapshot
                val homeUser = session.user
                val component = target as EventTicketComponentImpl
                component._uiState.value = component._uiState.value.copy(userName = homeUser?.name)
            }
            8 -> {
                val component = target as EnterInviteCodeComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            9 -> {
                val code = value as String
                val component = target as LoginComponentImpl
                // Only the code's length is logged, not the code itself.
                component.log.i("otpCapture: auto-filled code length=${code.length}")
                val ui = component._ui.value
                // The code goes into the step only when the current step is an OtpState; otherwise
                // the UI is left unchanged.
                val otp = ui.step as? OtpState
                component._ui.value = if (otp != null) {
                    ui.copy(step = otp.copy(code = code))
                } else {
                    ui
                }
                // This call runs in both cases, including when no OTP step was showing.
                component.handleOtpSubmit()
            }
            10 -> {
                val component = target as SurveyWizardComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            11 -> {
                val settings = value as AppSettings?
                val component = target as PatoghComponentImpl
                // Null settings clear the city list and the selected city and start no loading.
                if (settings == null) {
                    component._uiState.value = component._uiState.value.copy(
                        cities = emptyList(),
                        selectedCity = null,
                    )
                } else {
                    with(component) {
                        val shouldAutoShow = settings.shouldAutoShowCityPicker
                        val storedSlug = settings.selectedCitySlug
                        val availableCities = settings.cities
                        // An in-memory selectedCitySlug is passed ahead of the stored slug, so a
                        // choice made during this component's life is preferred.
                        val resolvedSlug = resolveSelectedSlug(
                            cities = availableCities,
                            storedSlug = selectedCitySlug ?: storedSlug,
                            defaultSlug = settings.defaultCitySlug,
                        )
                        val resolvedCity = resolvedSlug?.let { slug ->
                            availableCities.firstOrNull { it.citySlug == slug }
                        }
                        // The resolved slug is saved only when it is non-null and differs from the
                        // stored one, for example when the stored slug is null and a slug is
                        // resolved.
                        val shouldPersistSelection = resolvedSlug != storedSlug && resolvedSlug != null
                        // Auto-show applies only when there are cities. Bumping autoShowKey hands
                        // the UI a new value, and the saved flag is set to false.
                        val shouldRequestAutoShow = shouldAutoShow && availableCities.isNotEmpty()
                        if (shouldRequestAutoShow) autoShowKey++
                        if (shouldPersistSelection || shouldRequestAutoShow) {
                            val updatedSettings = settings.copy(
                                selectedCitySlug = if (shouldPersistSelection) resolvedSlug else storedSlug,
                                shouldAutoShowCityPicker = if (shouldRequestAutoShow) false else shouldAutoShow,
                            )
                            // The update runs in a coroutine launched on the component's scope, so
                            // emit does not wait for safeUpdate, and it is skipped when nothing
                            // changed.
                            if (updatedSettings != settings) {
                                scope.launch { _appSettings.safeUpdate(updatedSettings) }
                            }
                        }
                        // The selection is stored on the component before the UI copy, so the next
                        // emission resolves from it.
                        selectedCitySlug = resolvedSlug
                        _uiState.value = _uiState.value.copy(
                            cities = availableCities,
                            selectedCity = resolvedCity,
                            autoShowKey = autoShowKey,
                        )
                        // Loading runs on the first settings pass and again only when the resolved
                        // slug changes. Repeat emissions for the same slug reuse what is shown.
                        val shouldLoad = !hasLoaded || lastLoadedSlug != resolvedSlug
                        if (shouldLoad) {
                            lastLoadedSlug = resolvedSlug
                            hasLoaded = true
                            // This lookup uses a map held on the class rather than on one
                            // instance, and the key may be null. A hit shows the cached sections
                            // at once and cancels any running loadJob. A miss calls loadPatogh for
                            // the slug.
                            val cached = PatoghComponentImpl.sessionSectionsByCitySlug[resolvedSlug]
                            if (cached != null) {
                                loadJob?.cancel()
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    errorMessage = null,
                                    sections = cached,
                                )
                            } else {
                                loadPatogh(resolvedSlug)
                            }
                        }
                    }
                }
            }
            12 -> {
                val component = target as ConnectInstagramComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            13 -> {
                val component = target as EditProfileComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            14 -> {
                val component = target as TicketsComponentImpl
                component._ui.value = component._ui.value.copy(chat = value as ChatUiState)
            }
            else -> {
                // Every kind not matched above, including negative ones, lands here and sets the
                // wallet's name and image from the session user.
                val homeUser = (value as SessionSnapshot).user
                val component = target as WalletMainComponentImpl
                component._state.value = component._state.value.copy(
                    userName = homeUser?.name,
                    userImageUrl = homeUser?.imageUrl,
                )
            }
        }
    }
}
