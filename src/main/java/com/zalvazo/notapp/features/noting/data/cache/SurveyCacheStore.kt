/*
 * Persists the survey session cache as JSON in a key-value Settings store and mirrors it in a
 * StateFlow seeded from storage at construction. save and clear change storage first, then the
 * flow.
 */
package com.zalvazo.notapp.features.noting.data.cache

import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import survey.cache.SurveySessionCache
import survey.cache.SurveySessionStore

/** Keeps the survey's resume cache as JSON under the key "survey.session.json" of [settings], so it outlives a restart. */
class SurveyCacheStore(private val settings: Settings) : SurveySessionStore {
    /**
     * Unknown keys are skipped, so stored JSON with extra fields still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A stored value that fails to decode starts the flow at null, the same as having nothing
     * stored, instead of throwing.
     */
    override val sessionFlow = MutableStateFlow(
        settings.getStringOrNull(KEY)?.let { stored ->
            runCatching { json.decodeFromString(SurveySessionCache.serializer(), stored) }.getOrNull()
        },
    )

    override suspend fun save(cache: SurveySessionCache) {
        settings.putString(KEY, json.encodeToString(SurveySessionCache.serializer(), cache))
        sessionFlow.value = cache
    }

    override suspend fun clear() {
        settings.remove(KEY)
        sessionFlow.value = null
    }

    private companion object {
        const val KEY = "survey.session.json"
    }
}
