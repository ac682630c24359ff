package analytics

import com.zalvazo.notapp.features.campaign.data.dto.UploadCompleteResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadInitResponseDto
import result.Result

/** The campaign API calls; the upload's two are declared here. */
interface CampaignRepository {
    suspend fun requestVideoUpload(campaignId: Long): Result<UploadInitResponseDto>

    suspend fun completeUpload(videoId: String): Result<UploadCompleteResponseDto>
}
