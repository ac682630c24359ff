/*
 * Builds a no-argument back-press callback for one of nine screens. Each public constructor takes
 * one screen's component type and records a matching private screenKind from 0 to 8 alongside the
 * enabled flag, focus manager, optional keyboard controller, input text state and back-hint state;
 * invoke casts the component back to that type and calls the handleBackPress overload for it.
 * Because kind and component always come from the same constructor, the cast in invoke matches the
 * caller's type. isBackEnabled is a Boolean fixed at construction, while handleBackPress receives
 * the same MutableState holders the caller passed, not snapshots of their values.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelJoinComponent
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinCampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.join.ui.handleBackPress
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.handleBackPress
import com.zalvazo.notapp.features.event.presentation.join.component.JoinEventComponent
import com.zalvazo.notapp.features.event.presentation.join.ui.handleBackPress
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterInviteCodeComponent
import com.zalvazo.notapp.features.invite.presentation.enter.ui.handleBackPress
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyWizardComponent
import com.zalvazo.notapp.features.noting.presentation.survey.ui.handleBackPress
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent
import com.zalvazo.notapp.features.profile.presentation.connect.ui.handleBackPress
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent
import com.zalvazo.notapp.features.profile.presentation.edit.ui.handleBackPress
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.ui.handleBackPress
import upload.UploadVideoComponent

// Back-press callback that forwards the captured screen state to the matching screen's handleBackPress.
class BackPressHandler private constructor(
    private val screenKind: Int,
    private val isBackEnabled: Boolean,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val inputState: MutableState<String>,
    private val component: Any,
    private val backHintState: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Kind 2 despite being declared first; kind numbers are matched only by the when in invoke,
     * not by declaration order, so a new constructor needs an unused kind and a matching branch.
     */
    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: UploadVideoComponent,
        backHintState: MutableState<Boolean>,
    ) : this(2, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    /**
     * Kinds 0, 1 and 3 to 8 follow the order of the remaining constructors below.
     */
    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: CancelJoinComponent,
        backHintState: MutableState<Boolean>,
    ) : this(0, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    /**
     * keyboardController may be null and is passed on as is; handling a missing keyboard is up to
     * each handleBackPress.
     */
    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: JoinCampaignComponent,
        backHintState: MutableState<Boolean>,
    ) : this(1, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: JoinEventComponent,
        backHintState: MutableState<Boolean>,
    ) : this(3, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: EnterInviteCodeComponent,
        backHintState: MutableState<Boolean>,
    ) : this(4, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: SurveyWizardComponent,
        backHintState: MutableState<Boolean>,
    ) : this(5, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: ConnectInstagramComponent,
        backHintState: MutableState<Boolean>,
    ) : this(6, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: EditProfileComponent,
        backHintState: MutableState<Boolean>,
    ) : this(7, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    constructor(
        isBackEnabled: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        inputState: MutableState<String>,
        component: TicketsComponent,
        backHintState: MutableState<Boolean>,
    ) : this(8, isBackEnabled, focusManager, keyboardController, inputState, component, backHintState)

    /**
     * Arguments pass through in the same order for every kind; only the component cast, and so the
     * chosen overload, differs.
     */
    override fun invoke() {
        // The primary constructor is private and every public constructor passes 0 to 8, so
        // screenKind stays in that range and only kind 8 reaches the else branch.
        when (screenKind) {
            // The cast to CancelJoinComponent picks that overload at compile time; it never fails
            // because only the CancelJoinComponent constructor sets kind 0.
            0 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as CancelJoinComponent, backHintState)
            // The other interface casts work the same way as kind 0: each kind is set by exactly
            // one constructor taking that type.
            1 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as JoinCampaignComponent, backHintState)
            // Kind 2 resolves to the overload imported from the upload.ui package, which takes
            // UploadVideoComponent.
            2 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as UploadVideoComponent, backHintState)
            3 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as JoinEventComponent, backHintState)
            4 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as EnterInviteCodeComponent, backHintState)
            // Each overload comes from its own screen's ui package, so the back-press behaviour
            // for each screen is defined there, not here.
            5 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as SurveyWizardComponent, backHintState)
            6 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as ConnectInstagramComponent, backHintState)
            7 -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as EditProfileComponent, backHintState)
            else -> handleBackPress(isBackEnabled, focusManager, keyboardController, inputState, component as TicketsComponent, backHintState)
        }
    }
}
