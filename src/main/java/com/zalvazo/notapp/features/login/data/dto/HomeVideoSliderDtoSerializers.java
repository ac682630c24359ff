/*
 * Supplies the kotlinx.serialization serializer for HomeVideoSliderDto by delegating to that
 * class's companion.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class HomeVideoSliderDtoSerializers {
    public final KSerializer<HomeVideoSliderDto> serializer() {
        return HomeVideoSliderDto.Companion.serializer();
    }
}
