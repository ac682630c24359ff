/*
 * Shows a campaign the user has joined, subscribing to the component's state and fading between a
 * loader, an error card with retry, and a scrollable detail view. The detail view stacks the
 * cover, title, brand, the step section, a cancel button and optional description and rules.
 * Upload, publish and cancel open the component's wizards, each given the campaign title; copying
 * and opening a link go through the clipboard and URI handler. The countdown is passed in
 * milliseconds, so a detailTime of 90 becomes 90000, and a null detailTime stays null.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import app.campaign.model2.CampaignStatusParser
import app.theme2.appColors
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.JoinedCampaignActivitySection
import image.NetworkImage
import not.composeapp.generated.resources.campaign_detail_secondary_cancel
import not.composeapp.generated.resources.campaign_detail_section_description
import not.composeapp.generated.resources.campaign_detail_section_rules
import campaign.JoinedCampaignDetailUiState
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import infocards.InfoActionCard
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.stringResource
import unnamed.NotLoadingIndicator
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent

@Composable fun JoinedCampaignDetailScreen(
  component: DetailWizardComponent,
) {
  // The cast is unchecked, so a mismatched state type only fails when a field is read.
  @Suppress("UNCHECKED_CAST")
  val uiState by (component.uiState as Value<JoinedCampaignDetailUiState>).subscribeAsState()

  // Loading wins over a missing detail, so an in-flight load never flashes the error card.
  val contentState = when {
    uiState.isLoading -> ContentState.Loading
    uiState.detail == null -> ContentState.Error
    else -> ContentState.Content
  }

  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    // Fades in over 100 ms and out over 80 ms, without clipping size changes.
    AnimatedContent(
      targetState = contentState,
      modifier = Modifier.fillMaxSize(),
      transitionSpec = {
        fadeIn(animationSpec = tween(100)) togetherWith
          fadeOut(animationSpec = tween(80)) using
          SizeTransform(clip = false)
      },
      label = "joined_campaign_detail_state",
    ) { targetState ->
      when (targetState) {
        ContentState.Content -> {
          val detail = uiState.detail!!
          // A null title becomes an empty string, which is also what every wizard receives as the
          // name.
          val name = detail.title.orEmpty()
          // Composition locals are read here because the click callbacks below are not composable
          // and cannot read them.
          val clipboard = LocalClipboardManager.current
          val uriHandler = LocalUriHandler.current
          // Padding comes after verticalScroll, so it sits inside the scrolled content and moves
          // with it.
          Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
          ) {
            // The cover fills the width at 16:9, so a 360 dp wide screen area gives it a height of
            // 202.5 dp.
            NetworkImage(detail.cover, Modifier.fillMaxWidth().aspectRatio(16f / 9f), cornerRadius = 8.dp)
            Text(name, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.appColors.textPrimary)
            Text(detail.brandName.orEmpty(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textSecondary)
            // The steps: the video, the reel's link and the payment, each with its state, its
            // countdown (detailTime is the seconds left in the current step) and its action.
            JoinedCampaignActivitySection(
              status = CampaignStatusParser.parse(detail.detailStatus),
              video = detail.video,
              reel = detail.reel,
              paid = detail.paid,
              slot = uiState.userSlot,
              remainingMillis = detail.detailTime?.let { it * 1000L },
              onUploadVideo = { component.openUploadVideoWizard(name) },
              onPublishLink = { component.openReelWizard(name) },
              onCopyLink = { clipboard.setText(AnnotatedString(it)) },
              onOpenLink = { uriHandler.openUri(it) },
            )
            // Cancelling opens the cancel wizard with the same title used by the other wizards.
            NotOutlinedButtonText(stringResource(Res.string.campaign_detail_secondary_cancel), true, Modifier.fillMaxWidth(), { component.openCancelWizard(name) })
            // The heading and body are dropped together when the description is null, empty or
            // only whitespace.
            if (!detail.description.isNullOrBlank()) {
              Text(stringResource(Res.string.campaign_detail_section_description), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.appColors.textPrimary)
              Text(detail.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textPrimary)
            }
            // Rules follow the same rule: no heading without non-blank text.
            if (!detail.rules.isNullOrBlank()) {
              Text(stringResource(Res.string.campaign_detail_section_rules), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.appColors.textPrimary)
              Text(detail.rules, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textPrimary)
            }
          }
        }

        // The loader is centred in the full screen area.
        ContentState.Loading -> Box(Modifier.fillMaxSize()) {
          NotLoadingIndicator(Modifier.align(Alignment.Center))
        }

        // The card's only callback is component::retry, which reruns the load from the error
        // state.
        ContentState.Error -> Box(Modifier.fillMaxSize().padding(horizontal = 24.dp), contentAlignment = Alignment.Center) {
          InfoActionCard(
            stringResource(Res.string.network_error),
            stringResource(Res.string.network_error_info),
            Res.drawable.info_circle,
            stringResource(Res.string.retry),
            component::retry,
          )
        }
      }
    }
  }
}
