/*
 * Returns the KSerializer for NotingPurchaseResponseDto by delegating to that class's Companion
 * serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class NotingPurchaseResponseDtoSerializer {
    public final KSerializer<NotingPurchaseResponseDto> serializer() {
        return NotingPurchaseResponseDto.Companion.serializer();
    }
}
