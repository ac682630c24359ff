/*
 * Returns the kotlinx.serialization serializer for PatoghHomeVideoSliderDto by delegating to its
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghHomeVideoSliderDtoCompanion {

    public final KSerializer<PatoghHomeVideoSliderDto> serializer() {
        return PatoghHomeVideoSliderDto.Companion.serializer();
    }
}
