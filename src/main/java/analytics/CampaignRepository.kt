/*
 * Declares the campaign calls as suspend functions, each returning a Result that wraps its own
 * response type. The two lists are paged by a page number and a page size, the per-campaign calls
 * are keyed by a Long campaign id, and the upload-complete call alone is keyed by a String video
 * id.
 */
package analytics

import app.campaign.model2.CampaignDetail
import app.campaign.model2.CancelJoinResponse
import app.campaign.model2.ContractResult
import app.campaign.model2.ExploreCampaignsPage
import app.campaign.model2.JoinCampaignResponse
import app.campaign.model2.JoinedCampaignDetail
import app.campaign.model2.JoinedCampaignsPage
import app.campaign.model2.SubmitReelLinkResponse
import com.zalvazo.notapp.features.campaign.data.dto.UploadCompleteResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadInitResponseDto
import result.Result

/** The campaign API calls (CampaignRepositoryImpl makes them). */
interface CampaignRepository {
    /**
     * The page and perPage values are passed on as given; this interface sets no range for them.
     */
    suspend fun getExploreCampaigns(page: Int, perPage: Int): Result<ExploreCampaignsPage>

    suspend fun getJoinedCampaigns(page: Int, perPage: Int): Result<JoinedCampaignsPage>

    suspend fun getCampaignDetail(campaignId: Long): Result<CampaignDetail>

    suspend fun getJoinedCampaignDetail(campaignId: Long): Result<JoinedCampaignDetail>

    suspend fun getContract(campaignId: Long): Result<ContractResult>

    suspend fun joinCampaign(campaignId: Long): Result<JoinCampaignResponse>

    suspend fun cancelJoin(campaignId: Long): Result<CancelJoinResponse>

    /**
     * The link goes out as a plain String, with no format check at this level.
     */
    suspend fun submitReelLink(campaignId: Long, link: String): Result<SubmitReelLinkResponse>

    suspend fun requestVideoUpload(campaignId: Long): Result<UploadInitResponseDto>

    suspend fun completeUpload(videoId: String): Result<UploadCompleteResponseDto>
}
