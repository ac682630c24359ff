/*
 * Returns the generated kotlinx serializer for the connect-Instagram data DTO by delegating to
 * that type's own companion object.
 */
package com.zalvazo.notapp.features.profile.data.dto;

import kotlinx.serialization.KSerializer;

public final class ProfileConnectInstagramDataDtoCompanion {
    public final KSerializer<ProfileConnectInstagramDataDto> serializer() {
        return ProfileConnectInstagramDataDto.Companion.serializer();
    }
}
