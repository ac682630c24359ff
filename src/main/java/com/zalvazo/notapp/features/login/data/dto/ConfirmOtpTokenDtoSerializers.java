/*
 * Supplies the kotlinx.serialization serializer for ConfirmOtpTokenDto by delegating to its
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConfirmOtpTokenDtoSerializers {
    public final KSerializer<ConfirmOtpTokenDto> serializer() {
        return ConfirmOtpTokenDto.Companion.serializer();
    }
}
