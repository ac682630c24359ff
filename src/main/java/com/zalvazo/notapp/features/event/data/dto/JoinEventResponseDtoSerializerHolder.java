/*
 * Exposes the kotlinx.serialization KSerializer for JoinEventResponseDto by forwarding each call
 * to the companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinEventResponseDtoSerializerHolder {
    public final KSerializer<JoinEventResponseDto> serializer() {
        return JoinEventResponseDto.Companion.serializer();
    }
}
