/*
 * Returns the kotlinx.serialization serializer for HomeImageSliderDto, obtained from that class's
 * companion object.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeImageSliderDtoSerializers {
    public final KSerializer<HomeImageSliderDto> serializer() {
        return HomeImageSliderDto.Companion.serializer();
    }
}
