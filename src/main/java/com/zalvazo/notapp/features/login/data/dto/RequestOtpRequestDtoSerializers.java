/*
 * Returns the kotlinx.serialization serializer for RequestOtpRequestDto, obtained from that
 * class's companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class RequestOtpRequestDtoSerializers {
    public final KSerializer<RequestOtpRequestDto> serializer() {
        return RequestOtpRequestDto.Companion.serializer();
    }
}
