/*
 * Hands out the kotlinx.serialization serializer for SendTicketResponseDto, obtained from its
 * companion object.
 */
package com.zalvazo.notapp.features.tickets.data.dto;

import kotlinx.serialization.KSerializer;

public final class SendTicketResponseSerializers {

    public final KSerializer<SendTicketResponseDto> serializer() {
        return SendTicketResponseDto.Companion.serializer();
    }
}
