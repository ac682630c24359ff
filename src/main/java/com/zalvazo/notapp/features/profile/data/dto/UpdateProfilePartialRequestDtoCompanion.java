/*
 * Returns the generated kotlinx serializer for the partial profile update request by delegating to
 * that type's own companion object.
 */
package com.zalvazo.notapp.features.profile.data.dto;

import kotlinx.serialization.KSerializer;

public final class UpdateProfilePartialRequestDtoCompanion {
    public final KSerializer<UpdateProfilePartialRequestDto> serializer() {
        return UpdateProfilePartialRequestDto.Companion.serializer();
    }
}
