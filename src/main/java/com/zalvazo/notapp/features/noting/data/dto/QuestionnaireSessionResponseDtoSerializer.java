/*
 * Returns the KSerializer for QuestionnaireSessionResponseDto by delegating to that class's
 * Companion serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnaireSessionResponseDtoSerializer {
    public final KSerializer<QuestionnaireSessionResponseDto> serializer() {
        return QuestionnaireSessionResponseDto.Companion.serializer();
    }
}
