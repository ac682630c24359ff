/*
 * Stack child that wraps the edit-profile component so the profile stack can hold it.
 */
package com.zalvazo.notapp.features.profile.presentation.component

import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent

data class EditProfileWizard(
    val component: EditProfileComponent
) : ProfileComponentMarker
