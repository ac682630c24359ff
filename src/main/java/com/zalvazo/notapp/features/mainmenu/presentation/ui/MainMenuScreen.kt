/*
 * Builds the main menu screen. It subscribes to the component's selected index, sheet slot and bot
 * overlay gate, defines four bottom-bar tabs and a base app bar config, and passes them with a
 * remembered app bar stack to MainMenuScreenContent. It also sets up notification permission
 * state: a status flow seeded from the OS version and NotificationManager, a launcher that writes
 * the user's answer back into that flow, and a controller wrapping both. PermissionBootEffect
 * prompts if needed and then, after a pause, sets overlayBootReady. The bot counts as expanded
 * only when that flag and the gate's enabled state are both true.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui

import android.app.NotificationManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.DefaultShape
import app.core.navigation.LocalAppBarStack
import appbar.LocalAppBarWrapper
import app.core.navigation.TopBarModel
import app.mainmenu.slotconfig.MainMenuComponent
import com.zalvazo.notapp.core.presentation.permissions.AndroidNotificationPermissionController
import com.zalvazo.notapp.core.presentation.permissions.NotificationPermissionEffect
import com.zalvazo.notapp.core.presentation.permissions.PermissionStatus
import com.zalvazo.notapp.core.presentation.ui.BottomBarTab
import kotlinx.coroutines.flow.MutableStateFlow
import ticket.OverlayGate
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign
import not.composeapp.generated.resources.home
import not.composeapp.generated.resources.navigation_home
import not.composeapp.generated.resources.navigation_profile
import not.composeapp.generated.resources.profile
import not.composeapp.generated.resources.wallet

@Composable
fun MainMenuScreen(component: MainMenuComponent) {
    val selectedIndex = component.selectedIndex.subscribeAsState()
    val stack by component.childStack.subscribeAsState()
    val sheetSlot = component.sheetSlot.subscribeAsState()
    
    val botOverlayEnabled by (component.botOverlayGate as OverlayGate).enabledState.subscribeAsState()

    val tabs = remember {
        // Each tab's position must match its section's index, from 0 to 3; the bottom bar selects
        // the tab at the index tapped.
        listOf(
            BottomBarTab(Res.string.profile, Res.drawable.navigation_profile) { MainMenuSectionLambda(component, 0).invoke(currentComposer, 0) },
            BottomBarTab(Res.string.wallet, Res.drawable.wallet) { MainMenuSectionLambda(component, 1).invoke(currentComposer, 0) },
            BottomBarTab(Res.string.campaign, Res.drawable.campaign) { MainMenuSectionLambda(component, 2).invoke(currentComposer, 0) },
            BottomBarTab(Res.string.home, Res.drawable.navigation_home) { MainMenuSectionLambda(component, 3).invoke(currentComposer, 0) },
        )
    }

    // The base config hides the top bar, which has an empty title, and shows the bottom bar. It is
    // remembered, so the same instance seeds the app bar stack and is passed to the content as its
    // base.
    val config = remember {
        AppBarConfig(
            topBar = TopBarModel(title = "", navIcon = DefaultShape),
            bottomBarVisible = true,
            topBarVisible = false
        )
    }
    
    // The stack and wrapper are created once per composition, so recompositions keep the same
    // instances that the composition locals below provide.
    val appBarStack = remember { AppBarStack(config) }
    val appBarWrapper = remember { MainMenuAppBarWrapper(appBarStack) }

    // Контроллер разрешения на уведомления (системный запрос нужен только на Android 13+)
    val context = LocalContext.current
    val notifManager = remember {
        context.getSystemService(NotificationManager::class.java)
    }
    // Seeds the status synchronously, so the first frame already has a value. Below Android 13
    // (TIRAMISU) there is no runtime prompt, so the status is Granted. On 13+ it mirrors
    // areNotificationsEnabled, and a thrown exception falls back to true, which also gives
    // Granted.
    val notifStatus = remember {
        val manager = notifManager!!
        MutableStateFlow(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionStatus.Granted
            } else {
                val enabled = runCatching { manager.areNotificationsEnabled() }.getOrDefault(true)
                if (enabled) PermissionStatus.Granted else PermissionStatus.Denied
            }
        )
    }
    val contract = ActivityResultContracts.RequestPermission()
    // Writes the system dialog's answer into the same flow the controller holds; for example, a
    // refusal sets Denied.
    val launcher = rememberLauncherForActivityResult(contract) { result ->
        notifStatus.value = if (result) PermissionStatus.Granted else PermissionStatus.Denied
    }
    // Starts when the screen enters composition, with the shared status flow and manager.
    LaunchedEffect(Unit) { NotificationPermissionEffect(notifStatus, notifManager) }
    // The controller holds the same notifStatus and launcher, so PermissionBootEffect updates the
    // same state the launcher callback writes.
    val notifPerm = remember { AndroidNotificationPermissionController(notifStatus, notifManager, launcher) }
    // Both flags use rememberSaveable and survive activity recreation. After a configuration
    // change the boot effect finds them already true, so it neither prompts again nor repeats its
    // delay.
    val notifAskedOnce = rememberSaveable { mutableStateOf(false) }
    val overlayBootReady = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) { PermissionBootEffect(notifAskedOnce, notifPerm, overlayBootReady) }

    // The value is true only after the boot pause has ended and while the gate is enabled. An
    // enabled gate during the first 2.5 s still gives false.
    val botExpanded = overlayBootReady.value && botOverlayEnabled

    // Provides the stack and wrapper as composition locals, so descendants can read them without
    // parameters.
    CompositionLocalProvider(LocalAppBarStack provides appBarStack, LocalAppBarWrapper provides appBarWrapper) {
        MainMenuScreenContent(
            appBarStack = appBarStack,
            component = component,
            showBot = overlayBootReady,
            isBotExpanded = botExpanded,
            sheetSlot = sheetSlot,
            selectedIndex = selectedIndex,
            tabs = tabs,
            baseAppBarConfig = config,
        )
    }
}
