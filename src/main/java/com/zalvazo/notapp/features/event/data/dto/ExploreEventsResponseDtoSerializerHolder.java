/*
 * Exposes the kotlinx.serialization KSerializer for ExploreEventsResponseDto by forwarding each
 * call to the companion object's serializer() method.
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class ExploreEventsResponseDtoSerializerHolder {
    public final KSerializer<ExploreEventsResponseDto> serializer() {
        return ExploreEventsResponseDto.Companion.serializer();
    }
}
