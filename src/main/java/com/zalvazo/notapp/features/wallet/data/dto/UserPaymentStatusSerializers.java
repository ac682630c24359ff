/*
 * Returns the kotlinx.serialization serializer for UserPaymentStatusDto, taken from that class's
 * companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class UserPaymentStatusSerializers {

    public final KSerializer<UserPaymentStatusDto> serializer() {
        return UserPaymentStatusDto.Companion.serializer();
    }
}
