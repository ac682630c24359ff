/*
 * Hands out the kotlinx.serialization serializer for CreatePaymentResponseDto, obtained from its
 * companion object.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class CreatePaymentResponseSerializers {

    public final KSerializer<CreatePaymentResponseDto> serializer() {
        return CreatePaymentResponseDto.Companion.serializer();
    }
}
