package com.zalvazo.notapp.features.profile.data.repository

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.profile.prompt.PromptMessageResolver
import kotlin.random.Random

/**
 * Parses [jsonText] once and reads lists of strings from it by key path.
 */
class ProfileJsonRepository(jsonText: String) : PromptMessageResolver {
    val random: Random = Random.Default

    /**
     * Volatile makes a newly assigned object visible to other threads. getStringList copies it
     * into a local first, so one call walks a single object.
     */
    @Volatile
    var json: JsonObject = Json.parseToJsonElement(jsonText).jsonObject

    /** Return the strings of the array at the nested key [path]; empty when a key on the path is missing. */
    fun getStringList(vararg path: String): List<String> {
        var node: JsonElement = json
        for (key in path) {
            // A missing key, or a non-object node partway down the path, returns an empty list
            // instead of throwing.
            node = (node as? JsonObject)?.get(key) ?: return emptyList()
        }
        // Throws when the final node is not an array or holds a nested array or object. JSON nulls
        // are dropped.
        return node.jsonArray.mapNotNull { it.jsonPrimitive.contentOrNull }
    }

}
