/*
 * Fetches questionnaires, opens answer sessions, posts answers, submits sessions and reads results
 * from a remote API through an injected Ktor HttpClient. Each public method builds one request
 * inside safeNetworkCall, which turns thrown transport errors and non-2xx status codes into
 * ErrorState values and decodes 2xx bodies into the requested DTO type. mapSuccess then turns that
 * DTO into a domain model and passes errors through unchanged. Apart from the client, no state is
 * kept, so calls do not depend on each other here.
 */
package com.zalvazo.notapp.features.noting.data.repository

import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success
import com.zalvazo.notapp.core.result.asEmptyDataResult
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireAnswerDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireAnswersRequestDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSessionRequestDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSessionResponseDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireAnswersResponseDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSubmitRequestDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSubmitResponseDto
import app.noting.model.SurveyDefinition
import com.zalvazo.notapp.features.noting.domain.model.SurveyPayload
import app.noting.model.SurveySession
import app.noting.model.SurveySubmitResult
import com.zalvazo.notapp.features.noting.domain.repository.NotingRemoteSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

internal class QuestionnaireRepositoryImpl(
    private val httpClient: HttpClient
) : NotingRemoteSource {

    /**
     * The body is decoded as SurveyPayload, and only its definition reaches the caller.
     */
    override suspend fun getSurvey(slug: String): Result<SurveyDefinition> =
        safeNetworkCall<SurveyPayload> {
            httpClient.get("/api/v1/questionnaires") {
                // The slug travels as a query parameter, for example
                // /api/v1/questionnaires?slug=intro, whereas fetchResult places it in the path.
                parameter("slug", slug)
            }
        }.mapSuccess { it.definition }

    override suspend fun createSession(questionnaireSlug: String): Result<SurveySession> =
        safeNetworkCall<QuestionnaireSessionResponseDto> {
            httpClient.post("/api/v1/questionnaire-sessions") {
                setBody(QuestionnaireSessionRequestDto(questionnaireSlug = questionnaireSlug))
            }
        }.mapSuccess {
            // Fields are passed by position, so their order must match the SurveySession
            // constructor; the raw status goes through toSessionStatus first.
            SurveySession(
                it.sessionId,
                it.questionnaireId,
                it.questionnaireSlug,
                it.status.toSessionStatus(),
                it.createdAt,
                it.finishedAt
            )
        }

    /**
     * Each map entry becomes one answer, with the key as question id and the value as option id,
     * so a question can carry only one option; an empty map posts an empty list. asEmptyDataResult
     * drops the decoded response, leaving callers only success or an error kind.
     */
    override suspend fun submitAnswers(
        sessionId: Long,
        answers: Map<Long, Long>,
    ): Result<Unit> = safeNetworkCall<QuestionnaireAnswersResponseDto> {
        httpClient.post("/api/v1/questionnaire-sessions/$sessionId/answers") {
            setBody(
                QuestionnaireAnswersRequestDto(
                    answers = answers.map { (questionId, optionId) ->
                        QuestionnaireAnswerDto(questionId = questionId, optionId = optionId)
                    }
                )
            )
        }
    }.asEmptyDataResult()

    override suspend fun submitQuestionnaire(sessionId: Long): Result<SurveySubmitResult> =
        safeNetworkCall<QuestionnaireSubmitResponseDto> {
            httpClient.post("/api/v1/questionnaire-sessions/$sessionId/submit") {
                setBody(QuestionnaireSubmitRequestDto.INSTANCE)
            }
        }.mapSuccess { it.toDomain() }

    override suspend fun fetchResult(slug: String): Result<SurveySubmitResult> =
        safeNetworkCall<QuestionnaireSubmitResponseDto> {
            httpClient.get("/api/v1/questionnaires/$slug/result")
        }.mapSuccess { it.toDomain() }

    // Runs the request; transport failures become error results, the status code decides the rest.
    private suspend inline fun <reified T> safeNetworkCall(execute: () -> HttpResponse): Result<T> {
        val response = try {
            execute()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // being reported as an UNKNOWN error.
            throw e
        } catch (e: HttpRequestTimeoutException) {
            e.printStackTrace()
            return ErrorState(ErrorKind.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return ErrorState(ErrorKind.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return ErrorState(ErrorKind.SERIALIZATION)
        } catch (e: Exception) {
            // This catch-all must stay last, or it would take exceptions from the specific
            // handlers above.
            e.printStackTrace()
            return ErrorState(ErrorKind.UNKNOWN)
        }
        // Only reached once a response exists. For example, 404 is not listed and maps to UNKNOWN,
        // while 503 falls in 500..599 and maps to SERVER_ERROR.
        return when (response.status.value) {
            in 200..299 -> try {
                Success(response.body<T>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // A decoding failure may arrive wrapped in another exception, so the direct cause
                // is checked as well.
                if (e is SerializationException || e.cause is SerializationException) {
                    ErrorState(ErrorKind.SERIALIZATION)
                } else {
                    ErrorState(ErrorKind.UNKNOWN)
                }
            }
            401 -> ErrorState(ErrorKind.UNAUTHORIZED)
            408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
            409 -> ErrorState(ErrorKind.CONFLICT)
            413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
            429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
            in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
            else -> ErrorState(ErrorKind.UNKNOWN)
        }
    }

    /**
     * transform runs only on Success; error results are returned without it being called.
     */
    private inline fun <T, R> Result<T>.mapSuccess(transform: (T) -> R): Result<R> =
        when (this) {
            is ErrorState -> ErrorState(error)
            is result.Error -> this
            is Success -> Success(transform(data))
        }
}
