package uploadblocks

import app.upload.model.CampaignUploadState
import app.upload.model.Picked

/**
 * Hands the video that the picker returns (its name, MIME type and locator) to the upload wizard
 * as [Picked]. [kind] is the case of the merged lambda class; the upload screen makes case 5.
 */
class VideoPickedHandler(
    private val component: CampaignUploadState,
    @Suppress("unused") private val kind: Int,
) : (String, String, String) -> Unit {
    override fun invoke(name: String, mime: String, locator: String) {
        component.onIntent(Picked(name, mime, locator))
    }
}
