package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import campaign.CampaignDetailUiState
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
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent

@Composable fun CampaignDetailScreen(
  component: CampaignDetailComponent,
  onOpenContract: () -> Unit,
) {
  @Suppress("UNCHECKED_CAST")
  val uiState by (component.uiState as Value<CampaignDetailUiState>).subscribeAsState()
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
          CampaignDetailContent(
            detail = uiState.detail!!,
            userSlot = uiState.userSlot,
            acceptedTerms = uiState.acceptedTerms,
            onOpenContract = onOpenContract,
            onJoin = { component.openJoinWizard(uiState.detail?.title.orEmpty()) },
          )
        }

        ContentState.Loading -> Box(Modifier.fillMaxSize()) {
          NotLoadingIndicator(Modifier.align(Alignment.Center))
        }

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
