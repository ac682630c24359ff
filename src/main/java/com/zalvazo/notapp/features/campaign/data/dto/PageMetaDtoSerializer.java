/*
 * Returns the KSerializer for PageMetaDto, taken from its Companion's serializer() method.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class PageMetaDtoSerializer {
    public final KSerializer<PageMetaDto> serializer() {
        return PageMetaDto.Companion.serializer();
    }
}
