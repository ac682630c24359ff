/*
 * Stack child that wraps the profile home component, the root of the profile stack.
 */
package com.zalvazo.notapp.features.profile.presentation.component

import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponent

data class ProfileHome(
    val component: ProfileHomeComponent
) : ProfileComponentMarker
