/*
 * Exposes the kotlinx.serialization KSerializer for EventPageLinksDto by forwarding each call to
 * the companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class EventPageLinksDtoSerializerHolder {
    public final KSerializer<EventPageLinksDto> serializer() {
        return EventPageLinksDto.Companion.serializer();
    }
}
