/*
 * Returns ConnectInstagramResponseDto's $serializer singleton directly; unlike most of these
 * holders, it does not go through a companion.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectInstagramResponseDtoSerializers {
    public final KSerializer<ConnectInstagramResponseDto> serializer() {
        return ConnectInstagramResponseDto.$serializer.INSTANCE;
    }
}
