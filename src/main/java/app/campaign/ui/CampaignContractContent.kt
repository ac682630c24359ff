/*
 * Renders the contract page from a ContractUiState and sends its buttons to ContractComponent: the
 * back arrow to onBack, the error card's retry to retry, and the accept button to onAccept. The
 * body picks one of three branches in a fixed order: loading, then a missing contract, then the
 * contract itself. The component owns the state, and these functions only read it and forward
 * taps.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractUiState
import infocards.InfoActionCard
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.i_have_read_and_accept
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.stringResource
import unnamed.NotLoadingIndicator

/** What the contract page shows: the load, the contract, or a failed load. */
internal enum class ContractScreenState { Loading, Content, Error }

/** The contract's top-bar back arrow. */
@Composable
internal fun TimelineStep(component: ContractComponent, @Suppress("UNUSED_PARAMETER") step: Int) {
    // The bound reference calls onBack on this component on each tap.
    IconButton(onClick = component::onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * The contract page's body for [uiState]: the loader, the network error with retry, or the
 * contract's intro and clauses with the accept button.
 */
@Composable
internal fun ContractUiState.Content(@Suppress("UNUSED_PARAMETER") flags: Int, component: ContractComponent, uiState: ContractUiState) {
    val contract = uiState.content
    // isLoading is checked first, so during a reload the loader hides any contract still held in
    // content.
    when {
        uiState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { NotLoadingIndicator() }
        // When loading has finished and content is still null, the load is treated as failed, and
        // the card's retry calls component.retry.
        contract == null -> Box(Modifier.fillMaxSize().padding(horizontal = 24.dp), contentAlignment = Alignment.Center) {
            InfoActionCard(
                stringResource(Res.string.network_error),
                stringResource(Res.string.network_error_info),
                Res.drawable.info_circle,
                stringResource(Res.string.retry),
                component::retry,
            )
        }
        else -> Column(Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp)) {
            // weight(1f) gives the scrolling text only the height left after the button. The
            // accept button therefore stays at the bottom however long the clauses run.
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(contract.intro, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onBackground)
                // Clauses are drawn in list order, each title over its content. An empty list
                // shows only the intro.
                contract.clauses.forEach { clause ->
                    Text(clause.title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onBackground)
                    Text(clause.content, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground)
                }
            }
            // enabled is fixed to true, so accepting does not require scrolling through the
            // clauses first.
            NotFilledButtonText(
                text = stringResource(Res.string.i_have_read_and_accept),
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = component::onAccept,
            )
        }
    }
}
