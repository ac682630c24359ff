/*
 * Reads a bundled JSON resource and returns its bytes decoded as UTF-8 text.
 */
package com.zalvazo.notapp.features.campaign.data.repository

import not.composeapp.generated.resources.Res

object CampaignScriptLoader {

    suspend fun readCampaignScript(): String {
        val bytes = Res.readBytes("files/scripts/campaign_scripts_qzl.json")
        return bytes.decodeToString()
    }
}
