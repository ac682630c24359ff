/*
 * Returns the KSerializer for QuestionnaireSessionRequestDto by delegating to that class's
 * Companion serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnaireSessionRequestDtoSerializer {
    public final KSerializer<QuestionnaireSessionRequestDto> serializer() {
        return QuestionnaireSessionRequestDto.Companion.serializer();
    }
}
