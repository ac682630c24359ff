/*
 * Returns the KSerializer for QuestionnaireAnswersResponseDto by delegating to that class's
 * Companion serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnaireAnswersResponseDtoSerializer {
    public final KSerializer<QuestionnaireAnswersResponseDto> serializer() {
        return QuestionnaireAnswersResponseDto.Companion.serializer();
    }
}
