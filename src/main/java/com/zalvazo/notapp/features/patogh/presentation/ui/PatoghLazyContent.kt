/*
 * Builds the patogh screen's lazy list as a function object applied to a LazyListScope. It always
 * adds a wallet summary item and a city header item, then either an error block with a retry
 * button or the section items, with the error taking priority when both flags are set. UI state is
 * read through the State holder inside each item, so items recompose from its current value, while
 * the two flags and allowHeavySections are fixed when the object is built. Clicks go back to the
 * component, and the city header only sets showCitySheet, leaving the caller to show the picker.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotTextButton
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghUiState
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghCityHeader
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghSectionContent
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghWalletSummaryCard
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.enterOnce
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.patogh_city_default
import not.composeapp.generated.resources.patogh_retry
import org.jetbrains.compose.resources.stringResource

/**
 * Implementing the function type lets an instance be passed where a LazyListScope content lambda
 * is expected; seenSectionIds is handed to enterOnce so the record of which sections have entered
 * lives outside this object.
 */
internal class PatoghLazyContent(
    val showError: Boolean,
    val showSections: Boolean,
    val seenSectionIds: SnapshotStateMap<String, Boolean>,
    val component: PatoghComponent,
    val state: State<PatoghUiState>,
    val allowHeavySections: Boolean,
    val showCitySheet: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Fixed string keys keep the wallet and header items' identity stable as the list below
        // them changes.
        scope.item(key = "patogh-wallet-summary") {
            PatoghWalletSummaryCard(
                state = state.value.walletInfo,
                onRetry = component::onRetryWallet,
                onClick = component::onOpenWallet,
            )
        }

        scope.item(
            key = "patogh-city-header",
        ) {
            // With no city selected the default title is shown; the picker opens only when there
            // is another city to choose.
            PatoghCityHeader(
                cityName = state.value.selectedCity?.name ?: stringResource(Res.string.patogh_city_default),
                cityImageUrl = state.value.selectedCity?.image,
                enabled = state.value.cities.size > 1,
                onSelectCity = { showCitySheet.value = true }
            )
        }

        // When both showError and showSections are false, only the wallet and header items appear.
        if (showError) {
            scope.item(
                key = "patogh-body-error",
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null error message shows as empty text above the retry button.
                    Text(
                        text = state.value.errorMessage.orEmpty(),
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    NotTextButton(
                        text = stringResource(Res.string.patogh_retry),
                        onClick = component::onRetry
                    )
                }
            }
        } else if (showSections) {
            // Section ids become item keys, and Compose rejects duplicate keys, so ids must be
            // unique within the list; contentType uses each section's runtime class so sections of
            // the same kind can reuse compositions.
            scope.items(
                items = state.value.sections,
                key = { it.id },
                contentType = { it::class },
            ) { section ->
                // Each section enters once; heavy sections show a placeholder until allowed.
                enterOnce(section.id, allowHeavySections, 0, seenSectionIds) { enterModifier ->
                    PatoghSectionContent(section, component::onLinkClicked, allowHeavySections)(enterModifier)
                }
            }
        }
    }
}
