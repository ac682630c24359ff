/*
 * Returns the KSerializer for QuestionnairePersonalityAssetsDto by delegating to that class's
 * Companion serializer.
 */
package com.zalvazo.notapp.features.noting.data.dto;

import kotlinx.serialization.KSerializer;

public final class QuestionnairePersonalityAssetsDtoSerializer {
    public final KSerializer<QuestionnairePersonalityAssetsDto> serializer() {
        return QuestionnairePersonalityAssetsDto.Companion.serializer();
    }
}
