package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.card.detailStatusMessage
import app.campaign.model2.CampaignSlot
import app.campaign.model2.CampaignStatus
import app.campaign.model2.CampaignStatusParser
import app.campaign.model2.JoinedCampaignDetail
import app.theme2.appColors
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent
import image.NetworkImage
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_secondary_cancel
import not.composeapp.generated.resources.campaign_detail_section_description
import not.composeapp.generated.resources.campaign_detail_section_rules
import not.composeapp.generated.resources.reel_open_wizard
import not.composeapp.generated.resources.upload_video_open_wizard
import org.jetbrains.compose.resources.stringResource

/** Loading, a failed load, or the campaign: what a detail page shows. */
enum class ContentState { Loading, Error, Content }

/**
 * A joined campaign: where the user stands, and the step that is open now — sending the video,
 * then the reel's link — or leaving the campaign.
 */
@Composable
fun JoinedCampaignDetailContent(detail: JoinedCampaignDetail, userSlot: CampaignSlot?, component: DetailWizardComponent) {
    val status = CampaignStatusParser.parse(detail.detailStatus)
    val name = detail.title.orEmpty()
    DetailColumn(detail.cover, detail.title, detail.brandName, stringResource(detailStatusMessage(status)), userSlot, detail.description, detail.rules) {
        val sendVideo = status == CampaignStatus.PendingApprovalWaitingForSendVideo || status == CampaignStatus.PendingApprovalRejected
        val sendLink = status == CampaignStatus.PendingPublishmentWaitingForLink || status == CampaignStatus.PendingPublishmentRejected
        NotFilledButtonText(stringResource(Res.string.upload_video_open_wizard), sendVideo, Modifier.fillMaxWidth(), { component.openUploadVideoWizard(name) })
        NotFilledButtonText(stringResource(Res.string.reel_open_wizard), sendLink, Modifier.fillMaxWidth(), { component.openReelWizard(name) })
        NotOutlinedButtonText(stringResource(Res.string.campaign_detail_secondary_cancel), true, Modifier.fillMaxWidth(), { component.openCancelWizard(name) })
    }
}

@Composable
private fun DetailColumn(
    cover: String?,
    title: String?,
    brandName: String?,
    status: String,
    userSlot: CampaignSlot?,
    description: String?,
    rules: String?,
    actions: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        NetworkImage(cover, Modifier.fillMaxWidth().aspectRatio(16f / 9f), cornerRadius = 8.dp)
        Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.appColors.textPrimary)
        Text(brandName.orEmpty(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textSecondary)
        Text(status, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.appColors.accent)
        userSlot?.let { NotCoinAmount(amount = it.rewardNotcoin?.toString()) }
        actions()
        if (!description.isNullOrBlank()) {
            Text(stringResource(Res.string.campaign_detail_section_description), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.appColors.textPrimary)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textPrimary)
        }
        if (!rules.isNullOrBlank()) {
            Text(stringResource(Res.string.campaign_detail_section_rules), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.appColors.textPrimary)
            Text(rules, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textPrimary)
        }
    }
}
