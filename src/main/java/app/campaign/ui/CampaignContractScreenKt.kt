/*
 * Renders the campaign contract screen, titled with the terms_and_conditions string, from a
 * ContractComponent. Its UI state is subscribed as Compose state, reduced to one of three screen
 * states, and drawn below a top app bar whose navigation slot shows a TimelineStep for the
 * component. Every change of uiState recomposes the screen, but the fade animation runs only when
 * the derived screen state changes.
 */
package app.campaign.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractUiState
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.terms_and_conditions
import org.jetbrains.compose.resources.stringResource

@Composable
public fun CampaignContractScreen(
    component: ContractComponent,
    modifier: Modifier = Modifier,
) {
    // The cast cannot be checked at runtime because of type erasure, so if the Value holds another
    // type the failure only appears when a ContractUiState field is read.
    @Suppress("UNCHECKED_CAST")
    val uiState by (component.getUiState() as Value<ContractUiState>).subscribeAsState()
    val title = stringResource(
        Res.string.terms_and_conditions,
    )
    // Loading takes priority over content: with isLoading true and content present, the screen
    // still shows Loading. Error is chosen only when the screen is not loading and content is
    // null.
    val screenState = when {
        uiState.isLoading -> ContractScreenState.Loading
        uiState.content != null -> ContractScreenState.Content
        else -> ContractScreenState.Error
    }
    val colorScheme = MaterialTheme.colorScheme

    // The background is applied before the inset padding, so its colour also fills the area behind
    // the status and navigation bars.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(colorScheme.background)
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = {
                Text(title)
            },
            navigationIcon = { TimelineStep(component, 1) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorScheme.background,
                titleContentColor = colorScheme.onBackground,
                navigationIconContentColor = colorScheme.onBackground,
            ),
        )

        // The body draws from the current uiState through uiState.Content rather than from its
        // target-state argument.
        AnimatedContent(
            targetState = screenState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "campaign_contract_state",
        ) {
            uiState.Content(6, component, uiState)
        }
    }
}
