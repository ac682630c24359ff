/*
 * Returns the kotlinx.serialization serializer for CreatePaymentRequestDto, taken from that
 * class's companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class CreatePaymentRequestSerializers {

    public final KSerializer<CreatePaymentRequestDto> serializer() {
        return CreatePaymentRequestDto.Companion.serializer();
    }
}
