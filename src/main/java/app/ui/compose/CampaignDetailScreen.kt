package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent

@Composable fun CampaignDetailScreen(
  component: CampaignDetailComponent,
  onBack: () -> Unit,
) {
  val uiState by component.uiState.subscribeAsState()
  // Loading is checked first, so a missing detail while a load is in flight shows the loader
  // rather than the error message. Content is chosen only once loading has finished and detail is
  // present.
  val contentState = when {
    uiState.isLoading -> ContentState.Loading
    uiState.detail == null -> ContentState.Error
    else -> ContentState.Content
  }

  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    // The fade runs only when the loading, error or content state changes. Fade-in takes 100 ms
    // and fade-out 80 ms. With clip = false, content is not clipped while the size changes.
    AnimatedContent(
      targetState = contentState,
      modifier = Modifier.fillMaxSize(),
      transitionSpec = {
        fadeIn(animationSpec = tween(100)) togetherWith
          fadeOut(animationSpec = tween(80)) using
          SizeTransform(clip = false)
      },
      label = "campaign_detail_state",
    ) { targetState ->
      when (targetState) {
        ContentState.Content -> {
          // Switching joinState is not part of targetState, so moving between the detail and the
          // join form swaps instantly without a fade.
          when (uiState.joinState) {
            JoinState.None -> {
              CampaignDetailContent(
                detail = uiState.detail!!,
                phase = uiState.phase,
                currentMonth = uiState.currentMonth,
                totalMonths = uiState.totalMonths,
                onBack = onBack,
                progress = uiState.floydsProblemResult,
                receipt = uiState.receipt,
                onInterestToggle = component::onInterestToggle,
                onJoinCampaign = component::onJoinCampaign,
                isJoining = uiState.isJoining,
              )
            }

            JoinState.Form -> {
              CampaignJoinFormContent(
                privacyAccepted = uiState.joinPrivacyAccepted,
                marketingAccepted = uiState.joinMarketingAccepted,
                isJoining = uiState.isJoining,
                onJoinPrivacyChanged = component::onJoinPrivacyChanged,
                onJoinMarketingChanged = component::onJoinMarketingChanged,
                onSubmit = component::onJoinSubmit,
                onBack = component::onJoinFormBack,
              )
            }
          }
        }

        ContentState.Loading -> CenterContainer {
          NotLoaderGeneration(
            size = 120.dp,
            modifier = Modifier.align(Alignment.Center),
            label = "캠페인 정보를 불러오고 있습니다",
          )
        }

        ContentState.Error -> CenterContainer {
          // This text is used when the state carries no message of its own.
          UiMessage(text = uiState.message ?: "캠페인 정보를 불러오지 못했습니다.")
        }
      }
    }
  }
}
