/*
 * Reads the bundled ticket scripts JSON resource and returns it decoded as text.
 */
package com.zalvazo.notapp.features.tickets.data.repository

import not.composeapp.generated.resources.Res

suspend fun readTicketScripts(): String {
    val bytes = Res.readBytes("files/scripts/tickets_scripts_qzl.json")
    return bytes.decodeToString()
}
