/*
 * Holds a parsed JSON object and reads string arrays found by walking key paths.
 */
package com.zalvazo.notapp.features.campaign.data.repository

import analytics.EventLabelResolver
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class JsonStringReader(jsonText: String) : EventLabelResolver {

    val random: Random = Random.Default

    @Volatile
    private var root: JsonObject = Json.parseToJsonElement(jsonText).jsonObject

    // Follows the keys through nested objects and returns the string contents of the array found there.
    fun getStringList(vararg keys: String): List<String> {
        var cur: JsonElement? = root
        for (k in keys) {
            cur = (cur as? JsonObject)?.get(k)
            // A missing key or a non-object parent ends the walk with null, which gives an empty
            // list.
            if (cur == null) break
        }
        // Nulls inside the array are dropped: keys ("a","b") on {"a":{"b":["x",null]}} give ["x"].
        return cur?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
    }
}
