/*
 * Suspend lambda run in a coroutine scope that returns the script text from
 * CampaignScriptLoader.readCampaignScript().
 */
package com.zalvazo.notapp.features.campaign.di

import com.zalvazo.notapp.features.campaign.data.repository.CampaignScriptLoader
import kotlinx.coroutines.CoroutineScope

val campaignLoadCoroutine: suspend CoroutineScope.() -> String = {
    CampaignScriptLoader.readCampaignScript()
}
