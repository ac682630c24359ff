/*
 * Request body for registering a device, serialized to JSON with snake_case keys for the three ID
 * fields.
 */
package com.zalvazo.notapp.core.device.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationRequestDto(
    val brand: String,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("fcm_id")
    val fcmId: String,
    @SerialName("metrica_device_id")
    val metricaDeviceId: String,
    val model: String,
)
