/*
 * Returns the kotlinx.serialization serializer for ConfirmOtpResponseDto, obtained from that
 * class's companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConfirmOtpResponseDtoSerializers {
    public final KSerializer<ConfirmOtpResponseDto> serializer() {
        return ConfirmOtpResponseDto.Companion.serializer();
    }
}
