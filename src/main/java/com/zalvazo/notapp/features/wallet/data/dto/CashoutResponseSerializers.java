/*
 * Returns the kotlinx.serialization serializer for CashoutResponseDto, obtained from its
 * companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class CashoutResponseSerializers {

    public final KSerializer<CashoutResponseDto> serializer() {
        return CashoutResponseDto.Companion.serializer();
    }
}
