/*
 * Guards a click callback with a shared boolean lock, so repeated invocations are ignored until a
 * coroutine job, chosen by kind, acts on the lock.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.clickLockReset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs onClick only while not locked, then launches the job that releases the lock.
internal class LaunchOnceAction(
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val launched: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 launches DelayedClickUnlock and every other value launches clickLockReset; apart
        // from that, both branches run the same steps.
        when (kind) {
            0 -> {
                if (launched.value) return
                // The lock is set before onClick runs, so a call made from inside onClick returns
                // early.
                launched.value = true
                onClick()
                scope.launch { DelayedClickUnlock(launched) }
            }
            else -> {
                if (launched.value) return
                launched.value = true
                onClick()
                scope.launch { clickLockReset(launched) }
            }
        }
    }
}
