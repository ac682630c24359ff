package usecase

import com.zalvazo.notapp.features.home.data.dto.HomeWalletDto
import repository.PatoghRepository
import result.Result

/** The user's wallet (coins, rate, value in toman) for the patogh screen's summary card. */
class GetPatoghWallet(private val repository: PatoghRepository) {
    suspend operator fun invoke(): Result<HomeWalletDto> = repository.fetchWallet()
}
