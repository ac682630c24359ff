/*
 * Shows the body of one transaction's detail sheet: a padded column with a fixed header and one
 * body below it. The body is chosen from the loading flag and from the loaded data's kind-specific
 * parts, which are tried in a fixed order so that only one is shown. Every section gets the same
 * ContentState, which is built from the component's transaction fields rather than from uiState.
 */
package app.wallet.transactiondetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent
import model.TransactionDetailState
import unnamed.NotLoadingIndicator
import wallet.parts.ContentState
import wallet.parts.TransactionDetailBonusSection
import wallet.parts.TransactionDetailBuySection
import wallet.parts.TransactionDetailCampaignSection
import wallet.parts.TransactionDetailCashoutSection
import wallet.parts.TransactionDetailEmptyState
import wallet.parts.TransactionDetailEventSection
import wallet.parts.TransactionDetailHeader
import wallet.parts.TransactionDetailInviteSection
import wallet.parts.TransactionDetailNotingCenterSection
import wallet.parts.TransactionDetailPenaltySection
import wallet.parts.TransactionDetailSystemSection

/** The detail sheet's page: the title, then the section of the transaction's kind (or the empty message). */
@Composable
internal fun TransactionDetailPage(uiState: TransactionDetailState, component: TransactionDetailComponent) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TransactionDetailHeader()
        val data = uiState.data
        // A null transactionTitle becomes an empty defaultType but stays null as campaignName.
        val state = ContentState(
            type = component.type,
            defaultType = component.transactionTitle.orEmpty(),
            amount = component.transactionCoin,
            status = component.transactionStatus,
            time = component.transactionCreatedAt,
            campaignName = component.transactionTitle,
        )
        // Loading is checked first, so any data still held is hidden behind the spinner. Among the
        // parts the first non-null one wins: a transaction with both bonus and cashout set shows
        // only the bonus section.
        when {
            uiState.isLoading -> NotLoadingIndicator(Modifier.fillMaxWidth())
            // Loaded with no data falls back to the empty message, as does the else branch when no
            // part is set.
            data == null -> TransactionDetailEmptyState()
            data.bonus != null -> TransactionDetailBonusSection(data.bonus, state)
            data.campaign != null -> TransactionDetailCampaignSection(data.campaign, state)
            data.cashout != null -> TransactionDetailCashoutSection(data.cashout, state)
            data.invite != null -> TransactionDetailInviteSection(data.invite, state)
            data.penalty != null -> TransactionDetailPenaltySection(data.penalty, state)
            data.system != null -> TransactionDetailSystemSection(data.system, state)
            data.buy != null -> TransactionDetailBuySection(data.buy, state)
            data.event != null -> TransactionDetailEventSection(data.event, state)
            // This branch passes only the shared state, not the noting-center part itself.
            data.notingCenter != null -> TransactionDetailNotingCenterSection(state)
            else -> TransactionDetailEmptyState()
        }
    }
}
