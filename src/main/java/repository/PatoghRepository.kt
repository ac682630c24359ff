package repository

import com.zalvazo.notapp.features.home.data.dto.HomeWalletDto
import feed.PatoghFeedResponse
import result.Result

/** The patogh screen's server calls: a city's feed and the wallet summary shown above it. */
interface PatoghRepository {
    suspend fun fetchPatogh(city: String): Result<PatoghFeedResponse>

    suspend fun fetchWallet(): Result<HomeWalletDto>
}
