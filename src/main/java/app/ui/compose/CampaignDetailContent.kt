package app.ui.compose

import androidx.compose.foundation.clickable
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
import app.campaign.model2.CampaignDetail
import app.campaign.model2.CampaignSlot
import app.campaign.status.campaignStatusLabelFor
import app.campaign.status.isJoinable
import app.campaign.status.twoMessagesFor
import app.theme2.appColors
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import image.NetworkImage
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_section_description
import not.composeapp.generated.resources.campaign_detail_section_rules
import not.composeapp.generated.resources.i_have_read_and_accept
import not.composeapp.generated.resources.join_now
import not.composeapp.generated.resources.terms_and_conditions
import org.jetbrains.compose.resources.stringResource

/** Loading, a failed load, or the campaign: what a detail page shows. */
enum class ContentState { Loading, Error, Content }

/**
 * A campaign before joining: its cover, step, reward for the user's slot, description and rules;
 * the terms open its contract ([onOpenContract]), and once they are accepted a joinable campaign
 * can be joined ([onJoin]). A campaign the user can't join says why.
 */
@Composable
fun CampaignDetailContent(
    detail: CampaignDetail,
    userSlot: CampaignSlot?,
    acceptedTerms: Boolean,
    onOpenContract: () -> Unit,
    onJoin: () -> Unit,
) {
    DetailColumn(detail.cover, detail.title, detail.brandName, campaignStatusLabelFor(detail.campaignStatus), userSlot, detail.description, detail.rules) {
        val reasons = twoMessagesFor(detail.joinStatus, detail.campaignStatus)
        if (reasons != null) {
            Text(reasons.first, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.appColors.textPrimary)
            Text(reasons.second, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textSecondary)
        }
        if (isJoinable(detail.joinStatus, detail.campaignStatus) && detail.joinStatus?.uppercase() != "JOINED") {
            Text(
                text = stringResource(if (acceptedTerms) Res.string.i_have_read_and_accept else Res.string.terms_and_conditions),
                modifier = Modifier.clickable(onClick = onOpenContract),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.appColors.accent,
            )
            NotFilledButtonText(stringResource(Res.string.join_now), acceptedTerms, Modifier.fillMaxWidth(), onJoin)
        }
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
