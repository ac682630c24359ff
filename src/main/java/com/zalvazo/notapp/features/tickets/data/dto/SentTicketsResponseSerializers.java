/*
 * Returns the kotlinx.serialization serializer for SentTicketsResponseDto, obtained from its
 * companion object.
 */
package com.zalvazo.notapp.features.tickets.data.dto;

import kotlinx.serialization.KSerializer;

public final class SentTicketsResponseSerializers {

    public final KSerializer<SentTicketsResponseDto> serializer() {
        return SentTicketsResponseDto.Companion.serializer();
    }
}
