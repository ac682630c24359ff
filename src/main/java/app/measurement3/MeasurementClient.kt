/*
 * Wraps the platform MeasurementManager in suspend functions. Each call that reaches the manager
 * passes LoadScriptsContinuation(2) as the executor and a ContinuationOutcomeReceiver holding the
 * coroutine's continuation, then suspends until that continuation is resumed.
 */
package app.measurement3

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.adservices.MeasurementRequests
import app.compat.ContinuationOutcomeReceiver
import app.concurrent.LoadScriptsContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) : TransactionDetailContinuation() {
    /**
     * Looked up once at construction from the given Context and shared by every call.
     */
    @JvmField
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * Resolves with the integer status that the manager delivers through the receiver.
     */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { impl ->
        manager.getMeasurementApiStatus(LoadScriptsContinuation(2), ContinuationOutcomeReceiver(impl))
    }

    /**
     * The InputEvent is forwarded as given and may be null; the call returns once the receiver
     * resumes the continuation.
     */
    suspend fun registerSource(uri: Uri, event: InputEvent?) {
        suspendCancellableCoroutine<Any?> { impl ->
            manager.registerSource(uri, event, LoadScriptsContinuation(2), ContinuationOutcomeReceiver(impl))
        }
    }

    suspend fun registerWebSource(request: GetWalletUseCase) {
        suspendCancellableCoroutine<Any?> {
            MeasurementRequests.webSourceRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: NotingStatusIconKt) {
        suspendCancellableCoroutine<Any?> {
            MeasurementRequests.webTriggerRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any?> { impl ->
            manager.registerTrigger(uri, LoadScriptsContinuation(2), ContinuationOutcomeReceiver(impl))
        }
    }

    suspend fun deleteRegistrations(request: BotDimens) {
        suspendCancellableCoroutine<Any?> {
            MeasurementRequests.deletionRequest()
            throw NullPointerException()
        }
    }
}
