package com.zalvazo.notapp.core.device.domain

/** One registration: the device and the push token that the backend should send to. */
data class DeviceRegistrationInfo(
    val deviceId: String,
    val brand: String,
    val model: String,
    val appmetricaId: String,
    val token: String,
)
