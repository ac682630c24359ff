package repository

import app.noting.model.NotingPurchaseResult
import com.zalvazo.notapp.features.noting.domain.model.NotingHomeData
import result.Result

/** The noting centre: its home (GET /api/v1/noting/home) and the entry purchase (POST /api/v1/noting/purchase). */
interface NotingRepository {
    suspend fun getHome(): Result<NotingHomeData>

    suspend fun purchase(): Result<NotingPurchaseResult>
}
