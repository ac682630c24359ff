/*
 * Parses the JSON text once into a root object, then serves EventMessageResolver string-list
 * lookups by following a path of keys.
 */
package com.zalvazo.notapp.features.event.data.repository

import app.events2.EventMessageResolver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.random.Random

class JsonTextReader(jsonText: String) : EventMessageResolver {
    val random: Random = Random.Default

    @Volatile
    private var root: JsonObject = Json.parseToJsonElement(jsonText).jsonObject

    // Walks nested objects along the keys and returns the string items of the array found there.
    override fun getStringList(vararg keys: String): List<String> {
        var current: JsonElement? = root
        for (key in keys) {
            // A missing key or a non-object step gives null and ends the walk; for example, keys
            // ("a", "b") on {"a":[1]} stop at "b".
            current = (current as? JsonObject)?.get(key)
            if (current == null) break
        }
        // A missing path gives an empty list, JSON null items are dropped, and numbers or booleans
        // come back as their text.
        return current?.jsonArray
            ?.mapNotNull { it.jsonPrimitive.contentOrNull }
            .orEmpty()
    }
}
