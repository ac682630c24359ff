/*
 * Exposes the kotlinx.serialization KSerializer for EventPageMetaDto by forwarding each call to
 * the companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class EventPageMetaDtoSerializerHolder {
    public final KSerializer<EventPageMetaDto> serializer() {
        return EventPageMetaDto.Companion.serializer();
    }
}
