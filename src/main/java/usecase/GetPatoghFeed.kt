package usecase

import feed.PatoghFeedResponse
import repository.PatoghRepository
import result.Result

/** The feed of the city with [citySlug]; no city asks for the empty slug. */
class GetPatoghFeed(private val repository: PatoghRepository) {
    suspend operator fun invoke(citySlug: String?): Result<PatoghFeedResponse> =
        repository.fetchPatogh(citySlug.orEmpty())
}
