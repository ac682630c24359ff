package survey.cache

import kotlinx.coroutines.flow.StateFlow

/** The survey's resume cache: the session being answered and its answers so far. */
interface SurveySessionStore {
    val sessionFlow: StateFlow<SurveySessionCache?>

    suspend fun save(cache: SurveySessionCache)

    suspend fun clear()
}
