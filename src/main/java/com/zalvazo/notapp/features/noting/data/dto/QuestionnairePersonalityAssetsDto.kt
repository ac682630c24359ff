/*
 * Pairs two optional assets under the serialized keys twin_star and your_sentence; either key may
 * be absent, leaving null.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionnairePersonalityAssetsDto(
    @SerialName("twin_star")
    val twinStar: QuestionnairePersonalityAssetDto? = null,
    @SerialName("your_sentence")
    val yourSentence: QuestionnairePersonalityAssetDto? = null
)
