/*
 * Supplies the kotlinx.serialization serializer for DeviceRegistrationRequestDto by returning the
 * one its Companion object provides.
 */
package com.zalvazo.notapp.core.device.data.dto;

import kotlinx.serialization.KSerializer;

public final class DeviceRegistrationRequestDtoSerializerProvider {
    public final KSerializer<DeviceRegistrationRequestDto> serializer() {
        return DeviceRegistrationRequestDto.Companion.serializer();
    }
}
