/*
 * Returns the KSerializer for QuestionnaireAnswersRequestDto by delegating to that class's
 * Companion serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnaireAnswersRequestDtoSerializer {
    public final KSerializer<QuestionnaireAnswersRequestDto> serializer() {
        return QuestionnaireAnswersRequestDto.Companion.serializer();
    }
}
