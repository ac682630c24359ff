/*
 * Returns the kotlinx.serialization serializer for TicketsPageLinksDto, obtained from its
 * companion object.
 */
package com.zalvazo.notapp.features.tickets.data.dto;

import kotlinx.serialization.KSerializer;

public final class TicketsPageLinksSerializers {

    public final KSerializer<TicketsPageLinksDto> serializer() {
        return TicketsPageLinksDto.Companion.serializer();
    }
}
