/*
 * Exposes the kotlinx.serialization KSerializer for JoinedEventItemDto by forwarding each call to
 * the companion object's serializer().
 */
package com.zalvazo.notapp.features.event.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedEventItemDtoSerializerHolder {
    public final KSerializer<JoinedEventItemDto> serializer() {
        return JoinedEventItemDto.Companion.serializer();
    }
}
