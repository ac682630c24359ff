/*
 * Supplies the kotlinx.serialization serializer for RequestOtpDataDto through its companion
 * object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class RequestOtpDataDtoSerializers {
    public final KSerializer<RequestOtpDataDto> serializer() {
        return RequestOtpDataDto.Companion.serializer();
    }
}
