/*
 * Supplies the PageLinksDto KSerializer by calling PageLinksDto.Companion.serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class PageLinksDtoSerializer {
    public final KSerializer<PageLinksDto> serializer() {
        return PageLinksDto.Companion.serializer();
    }
}
