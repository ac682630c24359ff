/*
 * Renders one lazy-list entry by index, casting items[index] to the type the mode selects and
 * routing clicks to onItemClick.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.HomeCardItem
import com.zalvazo.notapp.core.presentation.chat.ui.ListItemInvoker
import m6.TransactionItem
import wallet.parts.TransactionRow

/** Lazy list item content: mode 0 renders home cards, any other mode renders transaction rows. */
class LazyItemContent(
    private val mode: Int,
    private val onItemClick: (Any?) -> Unit,
    private val items: List<*>
) {
    /**
     * index must be within items and the element must match the mode's type, or the cast or lookup
     * throws.
     */
    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                HomeCardItemView(
                    card = items[index] as HomeCardItem,
                    modifier = Modifier.width(CardWidth),
                    onClick = onItemClick
                )
            }

            else -> {
                val transaction = items[index] as TransactionItem
                // The row gets a copy in which a null id, amount, title or date becomes 0, 0L or
                // an empty string, while status, subtitle and icon pass through.
                TransactionRow(
                    item = TransactionItem(
                        id = transaction.id ?: 0,
                        amount = transaction.amount ?: 0L,
                        status = transaction.status,
                        title = transaction.title ?: "",
                        subtitle = transaction.subtitle,
                        date = transaction.date ?: "",
                        icon = transaction.icon
                    ),
                    modifier = with(item) {
                        // with(item) brings the LazyItemScope receiver into scope, which
                        // animateItem needs to animate the row's placement changes.
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .animateItem()
                    },
                    onClick = remember(onItemClick, transaction) {
                        // remember keyed on the callback and the transaction reuses one invoker
                        // across recompositions until either changes; it gets both values and 8.
                        ListItemInvoker(onItemClick, transaction, 8)
                    }
                )
                // Each transaction row is followed by a 16dp gap, while home cards get none.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
