/*
 * Returns the KSerializer for QuestionnaireAnswerDto by delegating to that class's Companion
 * serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnaireAnswerDtoSerializer {
    public final KSerializer<QuestionnaireAnswerDto> serializer() {
        return QuestionnaireAnswerDto.Companion.serializer();
    }
}
