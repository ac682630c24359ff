/*
 * Emits the item at index plus offset, wrapping around the list. For example, size 5, index 7 and
 * offset 2 give item 4. Items must be non-empty.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import kotlinx.coroutines.flow.FlowCollector

class WrappingItemCollector(
    val downstream: FlowCollector<String>,
    val offset: Int,
    val items: List<String>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val shifted = value + offset
        val listSize = items.size
        val mod = shifted % listSize
        // Adding listSize turns a negative remainder positive: -3 % 5 is -3, which becomes 2.
        val wrappedIndex = (mod + listSize) % listSize
        downstream.emit(items[wrappedIndex])
    }
}
