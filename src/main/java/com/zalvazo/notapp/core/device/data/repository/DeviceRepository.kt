package com.zalvazo.notapp.core.device.data.repository

import P1.i_2
import P1.j_2
import P1.k_2
import com.zalvazo.notapp.core.device.data.dto.DeviceRegistrationRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import logging.AppLogger
import model.DeviceRegistrationInfo
import repository.DeviceRegistrationRepository

class DeviceRepository(private val client: HttpClient) : DeviceRegistrationRepository {
    private val logger = i_2(AppLogger.logger.a_3 as j_2, "DeviceRepo")

    /**
     * Never throws: any failure, including a thrown network error, is logged as a warning and
     * reported as false.
     */
    override suspend fun registerDevice(info: DeviceRegistrationInfo): Boolean =
        runCatching {
            val response = client.post("/api/v1/device") {
                setBody(
                    DeviceRegistrationRequestDto(
                        info.deviceId,
                        info.brand,
                        info.model,
                        info.appmetricaId,
                        info.token,
                    )
                )
            }
            // Only a 2xx status counts as success, e.g. 201 or 204 gives true, while 301 or 404
            // gives false.
            response.status.value in 200..299
        }.getOrElse { error ->
            val message = "registerDevice failed: ${error.message}"
            val tag = logger.b
            val severity = k_2.Warn
            if ((logger.a_3 as j_2).a() <= severity) {
                logger.n(severity, tag, message, null)
            }
            false
        }
}
