/*
 * Returns the kotlinx.serialization serializer for TicketsPageMetaDto, taken from that class's
 * companion.
 */
package com.zalvazo.notapp.features.tickets.data.dto;

import kotlinx.serialization.KSerializer;

public final class TicketsPageMetaSerializers {

    public final KSerializer<TicketsPageMetaDto> serializer() {
        return TicketsPageMetaDto.Companion.serializer();
    }
}
