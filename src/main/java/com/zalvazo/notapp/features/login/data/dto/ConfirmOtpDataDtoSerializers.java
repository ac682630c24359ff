/*
 * Returns the kotlinx.serialization serializer for ConfirmOtpDataDto, fetched from its companion
 * object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConfirmOtpDataDtoSerializers {
    public final KSerializer<ConfirmOtpDataDto> serializer() {
        return ConfirmOtpDataDto.Companion.serializer();
    }
}
