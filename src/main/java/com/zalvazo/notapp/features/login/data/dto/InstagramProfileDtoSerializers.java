/*
 * Returns InstagramProfileDto's $serializer singleton directly rather than asking a companion
 * object for it.
 */
package com.zalvazo.notapp.features.login.data.dto;

import kotlinx.serialization.KSerializer;

public final class InstagramProfileDtoSerializers {
    public final KSerializer<InstagramProfileDto> serializer() {
        return InstagramProfileDto.$serializer.INSTANCE;
    }
}
