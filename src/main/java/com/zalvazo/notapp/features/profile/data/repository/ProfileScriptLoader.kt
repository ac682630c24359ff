package com.zalvazo.notapp.features.profile.data.repository

import not.composeapp.generated.resources.Res

/**
 * Loads the bundled profile scripts JSON resource.
 */
object ProfileScriptLoader {
    private const val PROFILE_SCRIPTS_PATH = "files/scripts/profile_scripts_qzl.json"

    /**
     * Reads the whole resource into memory in one suspending call, then turns the bytes into text.
     */
    suspend fun loadScriptJson() = Res.readBytes(PROFILE_SCRIPTS_PATH).decodeToString()
}
