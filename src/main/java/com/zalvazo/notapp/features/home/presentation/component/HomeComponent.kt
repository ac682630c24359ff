package com.zalvazo.notapp.features.home.presentation.component

import app.navigation.Activatable
import app.navigation.Navigable
import com.arkivanov.decompose.value.Value

/** The home tab: the snapshot and the sections of settings `home_components`. */
interface HomeComponent : Navigable, Activatable {
    val uiState: Value<HomeUiState>

    fun onInitialLoadingShown()

    fun onReloadSnapshot()

    fun onOpenProfile()

    fun onOpenWallet()

    fun onOpenPatogh()

    fun onOpenNoting()

    fun onOpenInvite()

    fun onNotingAccessGrantedShown()

    fun onLinkClicked(link: String)
}
