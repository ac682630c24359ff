/*
 * Returns the kotlinx.serialization serializer for PatoghHomeFeatureRowDto by delegating to its
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghHomeFeatureRowDtoCompanion {

    public final KSerializer<PatoghHomeFeatureRowDto> serializer() {
        return PatoghHomeFeatureRowDto.Companion.serializer();
    }
}
