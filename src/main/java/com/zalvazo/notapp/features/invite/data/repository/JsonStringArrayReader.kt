/*
 * Parses the JSON text once at construction and returns string lists found by walking nested
 * object keys. play picks one random string from the list at a ScriptKey path. A missing key or a
 * non-object step gives an empty list, so play returns an empty string.
 */
package com.zalvazo.notapp.features.invite.data.repository

import domain.InviteScripts
import scriptkeys.ScriptKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.random.Random

class JsonStringArrayReader(jsonText: String) : InviteScripts {

    private val random: Random = Random

    @Volatile
    private var jsonRoot: JsonObject =
        Json.parseToJsonElement(jsonText).jsonObject

    /**
     * Example: keys a, b on {"a":{"b":["x",null,"y"]}} return [x, y]; null entries are skipped. A
     * value that exists but is not an array makes jsonArray throw.
     */
    override fun getStringArray(vararg keys: String): List<String> {
        var currentElement: JsonElement? = jsonRoot
        for (key in keys) {
            val jsonObject = currentElement as? JsonObject
            currentElement = jsonObject?.get(key)
            if (currentElement == null) break
        }
        return if (currentElement != null) {
            // Преобразуем JsonArray в список строк
            val result = mutableListOf<String>()
            for (element in currentElement.jsonArray) {
                result.add(element.jsonPrimitive.contentOrNull ?: continue)
            }
            result
        } else {
            emptyList()
        }
    }

    override fun play(key: ScriptKey): String = getStringArray(*key.path).randomOrNull(random).orEmpty()
}
