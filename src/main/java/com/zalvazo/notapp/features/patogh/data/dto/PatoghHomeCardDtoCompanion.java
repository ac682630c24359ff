/*
 * Returns the kotlinx.serialization serializer for PatoghHomeCardDto from that class's own
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghHomeCardDtoCompanion {


    public final KSerializer<PatoghHomeCardDto> serializer() {
        return PatoghHomeCardDto.Companion.serializer();
    }

}
