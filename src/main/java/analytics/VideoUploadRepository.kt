package analytics

import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignResult

/** The campaign side of a video upload, as VideoUploadService asks it: open the upload, then confirm it. */
interface VideoUploadRepository {
    /** Asks the server to open an upload for the campaign. */
    suspend fun requestUpload(campaignId: Long): CampaignResult

    /** Tells the server the upload with this request id is done; true once it accepts it. */
    suspend fun isUploadComplete(claimId: String): Boolean
}
