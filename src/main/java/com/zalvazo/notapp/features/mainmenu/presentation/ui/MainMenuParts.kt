package com.zalvazo.notapp.features.mainmenu.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.TopBarHost
import app.core.navigation.TopBarModel
import app.event.ui2.ConfigHandle
import app.mainmenu.slotconfig.MainMenuComponent
import appbar.AppBarWrapper
import com.zalvazo.notapp.core.presentation.ui.BottomBarTab
import com.zalvazo.notapp.core.presentation.ui.NotBottomNavigationBar
import com.zalvazo.notapp.core.presentation.ui.UserTopBarAction
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.back_press_exit_hint
import org.jetbrains.compose.resources.stringResource

/** The main menu's top bar: the bar of the app-bar stack's current config. */
@Composable
internal fun MainMenuTopBar(state: AppBarConfig) {
    TopBarHost(state.topBar)
}

/**
 * The tabs' bar, moved and faded with the main menu's bottom area; a tap selects that tab. Once
 * faded out it is left out, so the part still in the window takes no taps.
 */
@Composable
internal fun MainMenuBottomBar(
    items: List<BottomBarTab>,
    component: MainMenuComponent,
    translation: Dp,
    alpha: Float,
    selectedIndex: State<Int>,
) {
    if (alpha == 0f) return
    NotBottomNavigationBar(
        items,
        selectedIndex.value,
        component::onSelectTab,
        Modifier.graphicsLayer {
            translationY = translation.toPx()
            this.alpha = alpha
        },
    )
}

/** The hint shown after a first back press at the menu's root: a second one exits. */
@Composable
internal fun BackToExitHint() {
    Surface(tonalElevation = 6.dp, shadowElevation = 6.dp) {
        Text(
            text = stringResource(Res.string.back_press_exit_hint),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        )
    }
}

/**
 * The top bar that the wallet tab sets: the user's name and picture, whose tap opens the profile.
 * It is pushed on the main menu's app-bar stack while set.
 */
internal class MainMenuAppBarWrapper(private val appBarStack: AppBarStack) : AppBarWrapper {
    private var handle: ConfigHandle? = null

    override fun setUi(userName: String, userImageUrl: String?, component: WalletMainComponent) {
        clearUi()
        val topBar = TopBarModel(actions = { UserTopBarAction(userName, userImageUrl.orEmpty(), component::openProfile) })
        handle = appBarStack.push(AppBarConfig(topBar, bottomBarVisible = true, topBarVisible = true))
    }

    override fun clearUi() {
        handle?.let(appBarStack::pop)
        handle = null
    }
}
