/*
 * Registers a device with the backend by posting its identifiers and reduces the outcome to a
 * Boolean. The HttpClient is passed in, so the host and body serialization come from how the
 * caller configured it. Any exception thrown by the request is caught, logged as a warning under
 * the "DeviceRepo" tag, and turned into false.
 */
package com.zalvazo.notapp.core.device.data.repository

import app.di.AppComponents
import app.logging.LogLevel
import app.logging.TaggedLogConfig
import com.zalvazo.notapp.core.device.data.dto.DeviceRegistrationRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import com.zalvazo.notapp.core.device.domain.DeviceRegistrationInfo
import com.zalvazo.notapp.core.device.domain.DeviceRepositoryApi

class DeviceRepository(private val client: HttpClient) : DeviceRepositoryApi {
    private val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "DeviceRepo")

    override suspend fun registerDevice(info: DeviceRegistrationInfo): Boolean =
        runCatching {
            val response = client.post("/api/v1/device") {
                setBody(
                    DeviceRegistrationRequestDto(
                        deviceId = info.deviceId,
                        brand = info.brand,
                        model = info.model,
                        metricaDeviceId = info.appmetricaId,
                        fcmId = info.token,
                    )
                )
            }
            // Only a 2xx status counts as success: 204 gives true, 409 gives false. A non-2xx
            // reply that arrives without an exception also gives false, and it is not logged.
            response.status.value in 200..299
        }.getOrElse { error ->
            val message = "registerDevice failed: ${error.message}"
            val tag = logger.tag
            val severity = LogLevel.Warn
            // The level check skips processLog when warnings are filtered out. The call still
            // returns false either way.
            if (logger.config.level <= severity) {
                logger.processLog(severity, tag, message, null)
            }
            false
        }
}
