/*
 * Draws the campaign detail screen from the component's observed state, mapping it to one of three
 * content states and fading between them. Each state change recomputes contentState;
 * AnimatedContent then fades the old view out over 80 ms while the new one fades in over 100 ms.
 */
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import campaign.CampaignDetailUiState
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent

@Composable fun CampaignDetailScreen(
  component: CampaignDetailComponent,
  onOpenContract: () -> Unit,
) {
  // The cast is unchecked, so a state value of another type fails only when its fields are read.
  @Suppress("UNCHECKED_CAST")
  val uiState = (component.uiState as Value<CampaignDetailUiState>).subscribeAsState()
  // Loading is tested first, so a loading state with no detail shows the loader rather than the
  // error card.
  val contentState = when {
    uiState.value.isLoading -> ContentState.Loading
    uiState.value.detail == null -> ContentState.Error
    else -> ContentState.Content
  }

  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    // Size changes are not clipped, so content that shrinks or grows stays visible during the
    // fade.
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
      // Draws each state: the loader, the error card with retry, and the
      // campaign with its sections, terms (which open the contract) and join.
      remember(component, uiState, onOpenContract) { ComposeLambda(component, uiState, onOpenContract, 0) }(null, targetState)
    }
  }
}
