/*
 * Loads pages one at a time. Each loadNextPage call fetches the page for the current key, lets
 * applyPage turn it into the next key, reports the result through onSuccess and then asks
 * endReached whether to stop loading.
 */
package com.zalvazo.notapp.core.domain.util.paging

class PageLoader<T : Any>(
    val loadingListener: (Boolean) -> Unit,
    val fetchPage: suspend (page: Any?) -> Result<T>,
    val applyPage: suspend (currentKey: Any?, page: T) -> Any?,
    val onError: suspend (Throwable) -> Unit,
    val onSuccess: suspend (page: T, nextKey: Any?) -> Unit,
    val endReached: (pageKey: Any?, page: T) -> Boolean,
) {
    var pageKey: Any? = 1
    var isLoading: Boolean = false
    var isEndReached: Boolean = false

    suspend fun loadNextPage() {
        // Drops calls that come while a fetch is in flight or after the end was reached; reset
        // clears only the end flag.
        if (isLoading || isEndReached) return

        isLoading = true
        loadingListener(true)

        val response = fetchPage(pageKey)
        // If the fetch fails, pageKey stays unchanged, so the next call retries the same key.
        isLoading = false
        response.exceptionOrNull()?.let { throwable ->
            onError(throwable)
            loadingListener(false)
            return
        }

        val page = response.getOrThrow()
        // applyPage returns the next key, which onSuccess and endReached then receive.
        pageKey = applyPage(pageKey, page)
        onSuccess(page, pageKey)
        loadingListener(false)
        // With key 1, if applyPage returns 2, then onSuccess and endReached both receive 2.
        isEndReached = endReached(pageKey, page)
    }

    fun reset() {
        pageKey = 1
        isEndReached = false
    }
}
