/*
 * Looks up lists of message strings in a JSON document and picks one at random for a script key.
 * getStringList walks nested objects along the key path, and resolveMessage draws one entry from
 * the result.
 */
package com.zalvazo.notapp.features.tickets.data.repository

import app.support.SupportMessages
import scriptkeys.TicketScriptKey
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class JsonSupportMessages(
    jsonText: String
) : SupportMessages {
    private val random: Random = Random
    /**
     * The text is parsed in the constructor, so text that is not a JSON object fails construction.
     */
    @Volatile private var rootObject: JsonObject = Json.parseToJsonElement(jsonText).jsonObject

    override fun getStringList(vararg path: String): List<String> {
        var current: JsonElement? = rootObject
        for (key in path) {
            // A missing key, or a value along the path that is not an object, ends the walk with
            // an empty list.
            current = (current as? JsonObject)?.get(key) ?: return emptyList()
        }
        return current?.jsonArray
            ?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
    }

    override fun resolveMessage(key: TicketScriptKey): String =
        getStringList(*key.path).randomOrNull(random).orEmpty()
}
