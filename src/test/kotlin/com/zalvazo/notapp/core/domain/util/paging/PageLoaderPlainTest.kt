/*
 * Drives a PageLoader that asks for key 1 first, and whose applyPage sets the next key to key plus
 * one after a successful page. fetchPage records each key it is asked for and pops the next queued
 * answer. A test must therefore queue one answer for every request it expects, or removeFirst
 * throws. The other callbacks record the loading flags, the errors and the items shown.
 */
package com.zalvazo.notapp.core.domain.util.paging

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The paging rules that the explore/joined/transactions/tickets lists rest on. */
class PageLoaderPlainTest {
    private val requested = mutableListOf<Any?>()
    private val loading = mutableListOf<Boolean>()
    private val errors = mutableListOf<Throwable>()
    private val shown = mutableListOf<String>()
    private var answers = ArrayDeque<Result<List<String>>>()

    private val loader = PageLoader<List<String>>(
        loadingListener = { loading += it },
        fetchPage = { key -> requested += key; answers.removeFirst() },
        applyPage = { key, _ -> (key as Int) + 1 },
        onError = { errors += it },
        onSuccess = { page, _ -> shown += page },
        // a short page (fewer than 2 items) is the last one
        endReached = { _, page -> page.size < 2 },
    )

    @Test
    fun pagesAdvanceUntilAShortPageEndsPaging() = runBlocking {
        answers += Result.success(listOf("a", "b"))
        answers += Result.success(listOf("c"))
        loader.loadNextPage()
        loader.loadNextPage()
        // The one-item page met endReached, so this call fetches nothing and leaves every list as
        // it was.
        loader.loadNextPage() // paging has ended: no request
        assertEquals(listOf<Any?>(1, 2), requested)
        assertEquals(listOf("a", "b", "c"), shown)
        // Each fetch sets loading to true and then back to false. The third call adds nothing.
        assertEquals(listOf(true, false, true, false), loading)

        // reset sets the key back to 1 and lets paging start again after the end was reached.
        loader.reset()
        answers += Result.success(listOf("a", "b"))
        loader.loadNextPage()
        assertEquals(1, requested.last())
    }

    @Test
    fun aFailedPageIsRetriedWithTheSameKey() = runBlocking {
        answers += Result.failure(IllegalStateException("offline"))
        answers += Result.success(listOf("a", "b"))
        loader.loadNextPage()
        loader.loadNextPage()
        // A failure does not apply the page, so the key stays 1 and the retry asks for it again.
        // Only the later success moves pageKey to 2.
        assertEquals(listOf<Any?>(1, 1), requested)
        assertEquals("offline", errors.single().message)
        assertEquals(listOf("a", "b"), shown)
        assertEquals(2, loader.pageKey)
    }
}
