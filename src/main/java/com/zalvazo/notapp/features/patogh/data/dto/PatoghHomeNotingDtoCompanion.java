/*
 * Returns the kotlinx.serialization serializer for PatoghHomeNotingDto by delegating to its
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghHomeNotingDtoCompanion {

    public final KSerializer<PatoghHomeNotingDto> serializer() {
        return PatoghHomeNotingDto.Companion.serializer();
    }
}
