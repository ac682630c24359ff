/*
 * Returns the kotlinx.serialization serializer for SendTicketRequestDto, taken from that class's
 * companion.
 */
package com.zalvazo.notapp.features.tickets.data.dto;

import kotlinx.serialization.KSerializer;

public final class SendTicketRequestSerializers {

    public final KSerializer<SendTicketRequestDto> serializer() {
        return SendTicketRequestDto.Companion.serializer();
    }
}
