/*
 * Exposes the kotlinx.serialization KSerializer for JoinEventRequestDto by forwarding each call to
 * the companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinEventRequestDtoSerializerHolder {
    public final KSerializer<JoinEventRequestDto> serializer() {
        return JoinEventRequestDto.Companion.serializer();
    }
}
