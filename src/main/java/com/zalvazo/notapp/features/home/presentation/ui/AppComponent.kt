package com.zalvazo.notapp.features.home.presentation.ui

import app.core.navigation.AppBarConfig
import app.core.navigation.TopBarModel
import com.zalvazo.notapp.core.presentation.ui.UserTopBarAction
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent

/** The app-bar configs that the screens push on the main menu's app-bar stack. */
object AppComponent {
    /** Home's bar: the user's name and picture, whose tap opens the profile; the tabs' bar shown. */
    class HomeAppBar(userName: String, userImageUrl: String?, component: HomeComponent) : AppBarConfig(
        TopBarModel(actions = { UserTopBarAction(userName, userImageUrl.orEmpty(), component::onOpenProfile) }),
        bottomBarVisible = true,
        topBarVisible = true,
    )
}
