/*
 * Returns the kotlinx.serialization serializer for PatoghHomePatoghDto by delegating to its
 * Companion.
 */
package com.zalvazo.notapp.features.patogh.data.dto;

import kotlinx.serialization.KSerializer;

public final class PatoghHomePatoghDtoCompanion {

    public final KSerializer<PatoghHomePatoghDto> serializer() {
        return PatoghHomePatoghDto.Companion.serializer();
    }
}
