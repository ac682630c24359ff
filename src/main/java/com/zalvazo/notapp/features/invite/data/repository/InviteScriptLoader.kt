/*
 * Reads the bundled invite scripts JSON from generated resources and returns it decoded as text.
 */
package com.zalvazo.notapp.features.invite.data.repository

import not.composeapp.generated.resources.Res

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
suspend fun loadScript(): String {
    val bytes = Res.readBytes("files/scripts/invite_scripts_qzl.json") // Путь из generated resources
    return bytes.decodeToString()
}
