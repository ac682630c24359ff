/*
 * Returns the kotlinx.serialization serializer for PatoghHomeComponentDto by delegating to its
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghHomeComponentDtoCompanion {


    public final KSerializer<PatoghHomeComponentDto> serializer() {
        return PatoghHomeComponentDto.Companion.serializer();
    }

}
