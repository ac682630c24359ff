/*
 * Hands out the kotlinx.serialization serializer for TicketTimelineEntryDto, taken from that
 * class's companion.
 */
package com.zalvazo.notapp.features.tickets.data.dto;

import kotlinx.serialization.KSerializer;

public final class TicketTimelineEntrySerializers {

    public final KSerializer<TicketTimelineEntryDto> serializer() {
        return TicketTimelineEntryDto.Companion.serializer();
    }
}
