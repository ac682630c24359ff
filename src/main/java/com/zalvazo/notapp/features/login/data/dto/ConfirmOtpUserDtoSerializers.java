/*
 * Returns the kotlinx.serialization serializer for ConfirmOtpUserDto through its companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConfirmOtpUserDtoSerializers {
    public final KSerializer<ConfirmOtpUserDto> serializer() {
        return ConfirmOtpUserDto.Companion.serializer();
    }
}
