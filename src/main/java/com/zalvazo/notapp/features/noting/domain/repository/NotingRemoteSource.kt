/*
 * Declares the survey's remote calls, each returning its outcome wrapped in Result. getSurvey and
 * fetchResult look things up by slug, while submitAnswers and submitQuestionnaire act on the
 * session id of a created session.
 */
package com.zalvazo.notapp.features.noting.domain.repository

import app.noting.model.SurveyDefinition
import app.noting.model.SurveySession
import app.noting.model.SurveySubmitResult
import result.Result

/** The personality survey's questionnaire calls. answers maps question id to option id. */
interface NotingRemoteSource {
    suspend fun getSurvey(slug: String): Result<SurveyDefinition>

    suspend fun createSession(questionnaireSlug: String): Result<SurveySession>

    suspend fun submitAnswers(sessionId: Long, answers: Map<Long, Long>): Result<Unit>

    suspend fun submitQuestionnaire(sessionId: Long): Result<SurveySubmitResult>

    suspend fun fetchResult(slug: String): Result<SurveySubmitResult>
}
