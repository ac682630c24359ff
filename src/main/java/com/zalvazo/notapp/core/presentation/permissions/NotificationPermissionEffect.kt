package com.zalvazo.notapp.core.presentation.permissions

import android.app.NotificationManager
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets [status] from the system: below Android 13 notifications need no runtime permission; from
 * 13 on the manager tells whether they are enabled, and a missing manager or a failing query
 * counts as enabled.
 */
suspend fun NotificationPermissionEffect(status: MutableStateFlow<PermissionStatus>, manager: NotificationManager?) {
    val enabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        runCatching { manager?.areNotificationsEnabled() }.getOrNull() ?: true
    status.value = if (enabled) PermissionStatus.Granted else PermissionStatus.Denied
}
