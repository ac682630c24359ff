package com.zalvazo.notapp.core.device.domain

/** What the device tells about itself for registration. */
data class DeviceInfo(
    val deviceId: String,
    val brand: String,
    val model: String,
    val appmetricaId: String,
)
