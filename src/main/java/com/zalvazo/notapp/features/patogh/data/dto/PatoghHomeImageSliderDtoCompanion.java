/*
 * Returns the kotlinx.serialization serializer for PatoghHomeImageSliderDto by delegating to its
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghHomeImageSliderDtoCompanion {

    public final KSerializer<PatoghHomeImageSliderDto> serializer() {
        return PatoghHomeImageSliderDto.Companion.serializer();
    }
}
