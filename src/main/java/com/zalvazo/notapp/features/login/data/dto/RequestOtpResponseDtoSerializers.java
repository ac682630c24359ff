/*
 * Supplies the kotlinx.serialization serializer for RequestOtpResponseDto by delegating to its
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class RequestOtpResponseDtoSerializers {
    public final KSerializer<RequestOtpResponseDto> serializer() {
        return RequestOtpResponseDto.Companion.serializer();
    }
}
