/*
 * Supplies the kotlinx.serialization serializer for ConnectInstagramRequestDto by delegating to
 * that class's companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectInstagramRequestDtoSerializers {
    public final KSerializer<ConnectInstagramRequestDto> serializer() {
        return ConnectInstagramRequestDto.Companion.serializer();
    }
}
