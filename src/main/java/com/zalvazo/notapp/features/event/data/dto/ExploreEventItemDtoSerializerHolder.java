/*
 * Exposes the kotlinx.serialization KSerializer for ExploreEventItemDto by forwarding each call to
 * the companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class ExploreEventItemDtoSerializerHolder {
    public final KSerializer<ExploreEventItemDto> serializer() {
        return ExploreEventItemDto.Companion.serializer();
    }
}
