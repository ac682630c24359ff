/*
 * Runs the one-time notification prompt and then the bot overlay start-up delay. Each step is
 * guarded by its own flag, so a repeated launch skips the steps that already finished.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui

import android.os.Build
import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.presentation.permissions.AndroidNotificationPermissionController
import com.zalvazo.notapp.core.presentation.permissions.NotificationPermissionController
import com.zalvazo.notapp.core.presentation.permissions.PermissionStatus
import kotlinx.coroutines.delay

// Один раз запрашивает разрешение на уведомления, затем через паузу помечает оверлей бота готовым.
suspend fun PermissionBootEffect(
    notifAskedOnce: MutableState<Boolean>,
    notifPerm: NotificationPermissionController,
    overlayBootReady: MutableState<Boolean>,
) {
    if (!notifAskedOnce.value) {
        // The flag is set before prompting, so a relaunch of the effect never asks twice.
        notifAskedOnce.value = true
        val controller = notifPerm as AndroidNotificationPermissionController
        val status = controller.stateFlow
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            status.value = PermissionStatus.Granted
        } else {
            // This is the same check used for the initial seeding. If the call throws,
            // getOrDefault(true) treats notifications as enabled and no prompt is shown.
            val enabled = runCatching { controller.notificationManager.areNotificationsEnabled() }.getOrDefault(true)
            if (enabled) {
                status.value = PermissionStatus.Granted
            } else {
                // This is the only path that opens the system dialog. Its answer arrives through
                // the launcher callback, not here.
                controller.launcher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
    if (!overlayBootReady.value) {
        // If the coroutine is cancelled during this delay, the flag stays false and the next run
        // waits again.
        delay(2500)
        overlayBootReady.value = true
    }
}
