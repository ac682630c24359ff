/*
 * Exposes the kotlinx.serialization KSerializer for EventDetailDto by forwarding each call to the
 * companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class EventDetailDtoSerializerHolder {
    public final KSerializer<EventDetailDto> serializer() {
        return EventDetailDto.Companion.serializer();
    }
}
