/*
 * Supplies the KSerializer for ExploreItemSlotDto by delegating to its Companion's serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class ExploreItemSlotDtoSerializer {
    public final KSerializer<ExploreItemSlotDto> serializer() {
        return ExploreItemSlotDto.Companion.serializer();
    }
}
