/*
 * Returns the kotlinx.serialization serializer of SentTicketItemDto, taken from its companion.
 */
package com.zalvazo.notapp.features.tickets.data.dto;

import kotlinx.serialization.KSerializer;

public final class SentTicketItemSerializers {

    public final KSerializer<SentTicketItemDto> serializer() {
        return SentTicketItemDto.Companion.serializer();
    }
}
