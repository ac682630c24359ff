/*
 * Joins a campaign through the repository and turns its reply into a Result holding either the
 * server message or a typed error. A refused join has its reason string mapped first to a
 * CodeStatus and then to one of four error objects. Repository-level errors are returned
 * unchanged.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase

import errors.CodeStatus
import errors.DuplicateCode
import errors.ExpiredCode
import errors.UnknownCode
import errors.UsedCode
import analytics.CampaignRepository
import result.ApiErrorCode
import result.ErrorState
import result.Result
import result.Success as SuccessState

class CodeStatusUseCase(
    private val repository: CampaignRepository
) {
    suspend fun joinCampaign(campaignId: Long): Result<String> =
        when (val r = repository.joinCampaign(campaignId)) {
            is SuccessState -> r.data.let { resp ->
                if (resp.ok) {
                    SuccessState(resp.message)
                } else {
                    // Matching is exact and case-sensitive, so any other value, such as "used",
                    // becomes UNKNOWN.
                    val status = when (resp.reason) {
                        "USED"      -> CodeStatus.USED
                        "DUPLICATE" -> CodeStatus.DUPLICATE
                        "EXPIRED"   -> CodeStatus.EXPIRED
                        else        -> CodeStatus.UNKNOWN
                    }
                    ErrorState(
                        when (status) {
                            CodeStatus.USED      -> UsedCode
                            CodeStatus.DUPLICATE -> DuplicateCode
                            CodeStatus.EXPIRED   -> ExpiredCode
                            CodeStatus.UNKNOWN   -> UnknownCode
                        }
                    )
                }
            }
            is ErrorState, is result.Error -> r
        }
}
