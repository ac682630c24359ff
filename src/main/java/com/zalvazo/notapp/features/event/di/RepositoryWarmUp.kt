/*
 * Suspends on loadEventScript in the receiver scope and returns its result untyped.
 */
package com.zalvazo.notapp.features.event.di

import com.zalvazo.notapp.features.event.data.repository.loadEventScript
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RepositoryWarmUp(): Any? {
    return loadEventScript()
}
