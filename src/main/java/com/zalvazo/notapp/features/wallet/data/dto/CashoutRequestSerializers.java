/*
 * Hands out the kotlinx.serialization serializer for CashoutRequestDto, taken from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class CashoutRequestSerializers {

    public final KSerializer<CashoutRequestDto> serializer() {
        return CashoutRequestDto.Companion.serializer();
    }
}
