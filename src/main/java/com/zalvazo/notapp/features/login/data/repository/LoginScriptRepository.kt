/*
 * Parses a JSON login script when constructed and answers the login flow's text lookups from that
 * tree. String lists and dialog configs both walk the tree by key path through the companion's
 * findElement. A missing path gives an empty list or null rather than an error. The root is
 * @Volatile, so a replacement assigned on one thread is seen by readers on others.
 */
package com.zalvazo.notapp.features.login.data.repository

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import login.flow.LoginTextResolver
import kotlin.random.Random
import login.flow.step.ClickHandlerLambda
import login.flow.step.DialogConfig
import login.flow.step.PressedAnimationStep
import login.flow.step.UpdateRequiredStep

class LoginScriptRepository(
    jsonText: String,
) : LoginTextResolver {

    override val random: Random = Random.Default

    @Volatile
    var rootObject: JsonObject = Json.parseToJsonElement(jsonText).jsonObject

    /**
     * A missing path yields an empty list, and JSON null entries are dropped. An element that is
     * not an array, or an entry that is a nested object or array, throws instead.
     */
    override fun getStringList(vararg keys: String): List<String> {
        val element = findElement(rootObject, *keys) ?: return emptyList()
        return element.jsonArray.mapNotNull { it.jsonPrimitive.contentOrNull }
    }

    /**
     * Only the two dialog-bearing steps map to a config. Missing message, confirm or cancel keys
     * become empty strings.
     */
    override fun getDialogConfig(action: PressedAnimationStep): DialogConfig? = when (action) {
        ClickHandlerLambda -> {
            val obj = findElement(rootObject, "steps", "splash", "network_retry_confirm")?.jsonObject
            if (obj != null) {
                DialogConfig(
                    message = getStringContent(obj, "message").orEmpty(),
                    confirm = getStringContent(obj, "confirm").orEmpty(),
                    cancel = getStringContent(obj, "cancel").orEmpty(),
                )
            } else {
                null
            }
        }

        UpdateRequiredStep -> {
            val obj = findElement(rootObject, "steps", "splash", "update_required_confirm")?.jsonObject
            if (obj != null) {
                DialogConfig(
                    message = getStringContent(obj, "message").orEmpty(),
                    confirm = getStringContent(obj, "confirm").orEmpty(),
                    cancel = getStringContent(obj, "cancel").orEmpty(),
                )
            } else {
                null
            }
        }

        else -> null
    }

    companion object {
        /**
         * Walks one key per level, so ("steps", "splash") reads obj["steps"]["splash"]. With no
         * keys it returns obj itself.
         */
        fun findElement(obj: JsonObject, vararg keys: String): JsonElement? {
            var current: JsonElement = obj
            for (key in keys) {
                // Reaching a non-object before the keys run out means the path is absent, not an
                // error.
                val currentObj = current as? JsonObject ?: return null
                current = currentObj[key] ?: return null
            }
            return current
        }

        /**
         * Null when the key is missing or holds JSON null. A nested object or array under the key
         * throws.
         */
        fun getStringContent(obj: JsonObject, key: String): String? {
            return obj[key]?.jsonPrimitive?.contentOrNull
        }
    }
}
