/*
 * Holds the parts of a notification permission controller. These are a flow of PermissionStatus,
 * the system NotificationManager and an activity-result launcher. The constructor only stores
 * them. Because state and stateFlow are the same flow, a value written through either field is
 * seen through the other.
 */
package com.zalvazo.notapp.core.presentation.permissions;

import android.app.NotificationManager;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AndroidNotificationPermissionController implements NotificationPermissionController {
    public final MutableStateFlow<PermissionStatus> stateFlow;
    // The same flow as stateFlow.
    public final MutableStateFlow<PermissionStatus> state;
    public final NotificationManager notificationManager;
    /**
     * Launched with a String input; it delivers a Boolean result to whoever registered it.
     */
    public final ManagedActivityResultLauncher<java.lang.String, java.lang.Boolean> launcher;
    
    public AndroidNotificationPermissionController(MutableStateFlow<PermissionStatus> stateFlow,
    android.app.NotificationManager notificationManager,
    androidx.activity.compose.ManagedActivityResultLauncher<java.lang.String, java.lang.Boolean> launcher) {
        super();
        this.stateFlow = stateFlow;
        this.notificationManager = notificationManager;
        this.launcher = launcher;
        this.state = stateFlow;
    }
}
