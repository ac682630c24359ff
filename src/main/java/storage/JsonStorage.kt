package storage

import com.russhwolf.settings.Settings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.koin.mp.KoinPlatform

/** Writes [value] as JSON under [key] of the app's Settings (the one that Koin holds). */
fun <T> writeJson(json: Json, key: String, value: T, serializer: KSerializer<T>) {
    KoinPlatform.getKoin().get<Settings>().putString(key, json.encodeToString(serializer, value))
}
