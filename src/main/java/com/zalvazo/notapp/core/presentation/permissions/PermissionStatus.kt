package com.zalvazo.notapp.core.presentation.permissions

/** Whether the user lets the app post notifications. */
enum class PermissionStatus { Granted, Denied }
