/*
 * Supplies the kotlinx.serialization serializer for ConfirmOtpRequestDto by delegating to its
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConfirmOtpRequestDtoSerializers {
    public final KSerializer<ConfirmOtpRequestDto> serializer() {
        return ConfirmOtpRequestDto.Companion.serializer();
    }
}
