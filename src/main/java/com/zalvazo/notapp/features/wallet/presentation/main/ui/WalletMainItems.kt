/*
 * Fills a lazy list from one WalletMainState snapshot. First come three fixed header items, then
 * one row per transaction, then a spinner row while more transactions load. Taps go straight to
 * WalletMainComponent, which opens the screens and reloads the overview.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainState
import com.zalvazo.notapp.features.wallet.presentation.main.ui.parts.WalletBalanceCard
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.pending
import not.composeapp.generated.resources.tick_circle
import unnamed.NotLoadingIndicator
import wallet.parts.AmountWithBadge
import wallet.parts.ButtonsRow
import wallet.parts.OneNotCoinToTomanBox

/**
 * The wallet main list: the balance card (tap to reload after an error), one coin's toman price,
 * the buy and sell buttons, then the transactions, each opening its detail.
 */
internal fun LazyListScope.walletMainItems(component: WalletMainComponent, state: WalletMainState) {
    // This horizontal inset is shared by every row; items add their own top or vertical padding on
    // top of it.
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
    // isError is true whenever an overview error message is set; tapping the card calls
    // reloadOverview.
    item {
        WalletBalanceCard(
            modifier = rowModifier,
            amount = state.coinBalance,
            tomanValue = state.tomanValue,
            isLoading = state.isLoadingOverview,
            isError = state.overviewErrorMessage != null,
            onClick = component::reloadOverview,
        )
    }
    // A missing rate is shown as 0.0.
    item { OneNotCoinToTomanBox(modifier = rowModifier.padding(top = 16.dp), amount = state.rate ?: 0.0) }
    item {
        ButtonsRow(
            modifier = rowModifier.padding(vertical = 16.dp),
            onChargeClick = component::openBuyNotCoin,
            onSellClick = component::openSellNotCoin,
        )
    }
    // Rows are keyed by transaction id, or by hashCode when the id is null, so a row's state stays
    // with its transaction as the list changes.
    items(state.txItems, key = { it.id ?: it.hashCode() }) { item ->
        Row(
            modifier = rowModifier.clickable { component.openTransactionDetail(item) }.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                // The title is capped at 124dp and one line, with an ellipsis, so a long title
                // leaves room for the amount badge on the right.
                Text(
                    text = item.title.orEmpty(),
                    modifier = Modifier.widthIn(max = 124.dp),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The description line appears only when the transaction has one.
                item.description?.let { Text(text = it, style = MaterialTheme.typography.bodySmall, maxLines = 1) }
            }
            // Status is matched case-insensitively: "ACCEPTED" and "accepted" both get the tick
            // badge. Any other status, or null, shows no amount at all. A null coin shows as 0.
            when (item.status?.lowercase()) {
                "accepted" -> AmountWithBadge(item.coin ?: 0, Res.drawable.tick_circle)
                "pending" -> AmountWithBadge(item.coin ?: 0, Res.drawable.pending)
                "rejected" -> AmountWithBadge(item.coin ?: 0, Res.drawable.close_circle)
            }
        }
    }
    // The trailing spinner item exists only while another page of transactions is loading.
    if (state.isLoadingMoreTx) {
        item { NotLoadingIndicator(modifier = Modifier.padding(16.dp)) }
    }
}
