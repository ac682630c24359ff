/*
 * Reads the bundled login script resource and decodes its bytes as UTF-8 text.
 */
package com.zalvazo.notapp.features.login.data.repository

import not.composeapp.generated.resources.Res

object LoginScriptLoader {
    suspend fun loadLoginScript() =
        Res.readBytes("files/scripts/login_script_qzl.json").decodeToString()
}
