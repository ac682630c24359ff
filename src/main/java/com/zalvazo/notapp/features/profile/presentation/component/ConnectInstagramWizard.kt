/*
 * Stack child that wraps the connect-Instagram component so the profile stack can hold it.
 */
package com.zalvazo.notapp.features.profile.presentation.component

import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent

data class ConnectInstagramWizard(
    val component: ConnectInstagramComponent
) : ProfileComponentMarker
