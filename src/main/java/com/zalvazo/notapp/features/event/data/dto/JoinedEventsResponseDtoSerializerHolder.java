/*
 * Exposes the kotlinx.serialization KSerializer for JoinedEventsResponseDto by forwarding each
 * call to the companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedEventsResponseDtoSerializerHolder {
    public final KSerializer<JoinedEventsResponseDto> serializer() {
        return JoinedEventsResponseDto.Companion.serializer();
    }
}
