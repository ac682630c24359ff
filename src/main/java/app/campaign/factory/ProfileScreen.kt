/*
 * Shows the screen for whichever child of the component's stack is active, and pushes a matching
 * app bar configuration for as long as that child stays shown. Both wizard children hide the top
 * and bottom bars. The home child shows both bars, with an exit action that opens a logout
 * confirmation dialog. Each pushed configuration is popped through its handle when its branch
 * leaves composition, so navigating between children swaps the bar setup.
 */
@file:JvmName("ProfileScreen")

package app.campaign.factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.core.navigation.AppBarConfig
import app.core.navigation.LocalAppBarStack
import app.core.navigation.TopBarModel
import app.core.navigation.DefaultShape
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import app.dialog.NotDecisionDialog
import profilehome.ProfileHomeScreen
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.profile.presentation.component.ConnectInstagramWizard
import com.zalvazo.notapp.features.profile.presentation.component.EditProfileWizard
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponent
import com.zalvazo.notapp.features.profile.presentation.component.ProfileHome
import com.zalvazo.notapp.features.profile.presentation.connect.ui.ConnectInstagramScreen
import com.zalvazo.notapp.features.profile.presentation.edit.ui.EditProfileScreen
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.exit_filled
import not.composeapp.generated.resources.profile_exit_action_label
import not.composeapp.generated.resources.profile_exit_cancel
import not.composeapp.generated.resources.profile_exit_confirm
import not.composeapp.generated.resources.profile_exit_description
import not.composeapp.generated.resources.profile_exit_title
import org.jetbrains.compose.resources.stringResource

/**
 * Экран профиля — тонкая роутер-обёртка.
 *
 * Достаёт instance из активного элемента стека и рендерит соответствующий экран.
 */
@Composable
fun Content(
    component: ProfileComponent
) {
    // Observing the stack as state makes every navigation change recompose this function and pick
    // the branch below again.
    val stack by component.childStack.subscribeAsState()

    val appBarStackProvider = LocalAppBarStack.current
    // rememberSaveable keeps an open dialog open across configuration changes and process
    // recreation; false means closed.
    var showExitDialog by rememberSaveable { mutableStateOf(false) }
    // All strings are resolved here in composable scope, because the DisposableEffect block below
    // is not composable and can only capture ready values such as the exit label.
    val exitTitle = stringResource(Res.string.profile_exit_title)
    val exitDescription = stringResource(Res.string.profile_exit_description)
    val exitConfirm = stringResource(Res.string.profile_exit_confirm)
    val exitCancel = stringResource(Res.string.profile_exit_cancel)
    val exitLabel = stringResource(Res.string.profile_exit_action_label)

    // Each branch is its own composition group, so its DisposableEffect starts when that child
    // becomes active and is disposed when another child replaces it.
    when (val instance = stack.active.instance) {
        is EditProfileWizard -> {
            // Resetting the flag while a wizard is active means the home screen starts with the
            // dialog closed when navigation returns to it.
            showExitDialog = false
            val appBarStack = LocalAppBarStack.current
            // Keyed on Unit, the push runs once per entry into this branch, and the returned
            // handle is what onDispose passes to pop.
            DisposableEffect(Unit) {
                // Empty title and both bars hidden, so the wizard fills the screen.
                val handle = appBarStack.push(
                    AppBarConfig(TopBarModel("", DefaultShape), bottomBarVisible = false, topBarVisible = false)
                )
                onDispose { appBarStack.pop(handle) }
            }
            EditProfileScreen(component = instance.component)
        }
        is ConnectInstagramWizard -> {
            showExitDialog = false
            val appBarStack = LocalAppBarStack.current
            DisposableEffect(Unit) {
                val handle = appBarStack.push(
                    AppBarConfig(TopBarModel("", DefaultShape), bottomBarVisible = false, topBarVisible = false)
                )
                onDispose { appBarStack.pop(handle) }
            }
            ConnectInstagramScreen(component = instance.component)
        }
        is ProfileHome -> {
            // The action lambda only sets showExitDialog to true; the config is built once per
            // entry and is not rebuilt while home stays active.
            DisposableEffect(Unit) {
                val handle = appBarStackProvider.push(
                    AppBarConfig(
                        topBar = TopBarModel(
                            actions = { NotIconWithText(Res.drawable.exit_filled, exitLabel, Modifier.clickable { showExitDialog = true }) }
                        ),
                        bottomBarVisible = true,
                        topBarVisible = true
                    )
                )
                onDispose { appBarStackProvider.pop(handle) }
            }
            // The dialog is composed together with the home screen rather than replacing it, so
            // the profile stays visible behind it.
            if (showExitDialog) {
                // Confirm calls onLogout first and then closes the dialog. Cancel and dismiss only
                // close it.
                NotDecisionDialog(
                    onDismissRequest = { showExitDialog = false },
                    title = exitTitle,
                    confirmText = exitConfirm,
                    onConfirm = { component.onLogout(); showExitDialog = false },
                    dismissText = exitCancel,
                    onDismiss = { showExitDialog = false },
                    message = exitDescription,
                    icon = Res.drawable.exit_filled
                )
            }
            ProfileHomeScreen(component = instance.component)
        }
    }
}
