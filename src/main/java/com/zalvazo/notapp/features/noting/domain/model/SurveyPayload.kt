package com.zalvazo.notapp.features.noting.domain.model

import app.noting.model.SurveyDefinition
import kotlinx.serialization.Serializable

/** GET /api/v1/questionnaires?slug= answers {definition}. */
@Serializable
data class SurveyPayload(val definition: SurveyDefinition)
