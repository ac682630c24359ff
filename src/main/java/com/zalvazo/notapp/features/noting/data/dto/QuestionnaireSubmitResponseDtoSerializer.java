/*
 * Returns the KSerializer for QuestionnaireSubmitResponseDto by delegating to that class's
 * Companion serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnaireSubmitResponseDtoSerializer {
    public final KSerializer<QuestionnaireSubmitResponseDto> serializer() {
        return QuestionnaireSubmitResponseDto.Companion.serializer();
    }
}
