/*
 * Returns ConnectInstagramDataDto's $serializer singleton directly, without going through a
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectInstagramDataDtoSerializers {
    public final KSerializer<ConnectInstagramDataDto> serializer() {
        return ConnectInstagramDataDto.$serializer.INSTANCE;
    }
}
