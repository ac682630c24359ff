package com.zalvazo.notapp.features.login.data.repository

import not.composeapp.generated.resources.Res
import text.NumberParser

object LoginScriptLoader {
    /**
     * Suspends because Res.readBytes reads the bundled resource file asynchronously.
     */
    suspend fun loadLoginScript() =
        NumberParser.fromBytes(Res.readBytes("files/scripts/login_script_qzl.json"))
}
