package com.zalvazo.notapp.core.device.domain

/** Registers this device (and its push token) with the backend; true when the server accepted it. */
interface DeviceRepositoryApi {
    suspend fun registerDevice(info: DeviceRegistrationInfo): Boolean
}
