/*
 * Returns the kotlinx.serialization serializer for InviteValidateResponseDto, obtained through the
 * serializer() method on its companion object.
 */
package com.zalvazo.notapp.features.invite.data.dto;

import kotlinx.serialization.KSerializer;

public final class InviteValidateResponseDtoSerializers {
    public final KSerializer<InviteValidateResponseDto> serializer() {
        return InviteValidateResponseDto.Companion.serializer();
    }
}
