/*
 * Returns the KSerializer for QuestionnairePersonalityAssetDto by delegating to that class's
 * Companion serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnairePersonalityAssetDtoSerializer {
    public final KSerializer<QuestionnairePersonalityAssetDto> serializer() {
        return QuestionnairePersonalityAssetDto.Companion.serializer();
    }
}
