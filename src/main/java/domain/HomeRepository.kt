package domain

import app.home.HomeData
import result.Result

/** Reads the home snapshot from the backend. */
interface HomeRepository {
    suspend fun fetchHome(): Result<HomeData>
}
