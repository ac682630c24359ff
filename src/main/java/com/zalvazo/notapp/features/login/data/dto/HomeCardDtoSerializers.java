/*
 * Supplies the kotlinx.serialization serializer for HomeCardDto by delegating to its companion.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeCardDtoSerializers {
    public final KSerializer<HomeCardDto> serializer() {
        return HomeCardDto.Companion.serializer();
    }
}
