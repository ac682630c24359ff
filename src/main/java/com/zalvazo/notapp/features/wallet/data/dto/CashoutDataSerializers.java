/*
 * Returns the kotlinx.serialization serializer for CashoutDataDto, taken from its companion
 * object.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class CashoutDataSerializers {

    public final KSerializer<CashoutDataDto> serializer() {
        return CashoutDataDto.Companion.serializer();
    }
}
