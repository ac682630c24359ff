/*
 * Carries a repository-level error code as a CampaignResult for uploads.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase

import result.ApiErrorCode

data class NetworkFailure(val error: ApiErrorCode) : CampaignResult {
    override fun toString(): String = "Network(error=$error)"
}
