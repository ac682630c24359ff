/*
 * Holds a nullable user name and image URL as one UI state value.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

data class CampaignHeaderUiState(
    val userName: String?,
    val userImageUrl: String?,
)
