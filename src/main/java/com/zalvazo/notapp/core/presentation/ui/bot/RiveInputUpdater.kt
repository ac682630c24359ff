/*
 * Callback run against a RiveAnimationView that pushes a BotVisualState into the state machine
 * named by valueState. Each call first sets the boolean inputs from isTyping. It then delivers the
 * impulse at most once per id, using lastImpulseState to ignore repeated calls carrying the same
 * event. Most impulse types fire trigger inputs. SUCCESS falls back to switching the typing
 * booleans on, then off again 1400 ms later. Failures are logged, not thrown.
 */
package com.zalvazo.notapp.core.presentation.ui.bot

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.rive.runtime.kotlin.RiveAnimationView

internal class RiveInputUpdater(
    private val inputs: SnapshotStateMap<String, MachineInputs>,
    private val scope: BoxScope,
    private val valueState: MutableState<String?>,
    private val typingState: MutableState<Boolean>,
    private val botState: BotVisualState,
    private val lastImpulseState: MutableState<Long?>
) : (RiveAnimationView) -> Unit {
    override fun invoke(view: RiveAnimationView) {
        val machine = valueState.value
        // Nothing is updated unless typingState is true and a machine name is set.
        if (!typingState.value || machine.isNullOrEmpty()) return
        // Null when no inputs are recorded for this machine; the name sets are then passed on as
        // null.
        val bot = inputs[machine]
        try {
            val impulse = botState.impulse
            setBooleans(
                rive = view,
                machine = machine,
                keys = booleanInputNames,
                typed = bot?.booleanNames,
                value = botState.isTyping
            )
            if (impulse != null) {
                val id = impulse.id
                val sameImpulse = lastImpulseState.value == id
                if (!sameImpulse) {
                    // The id is stored before delivery, so an unmatched or failing impulse is not
                    // retried on later calls.
                    lastImpulseState.value = id
                    val delivered = when (impulse.type) {
                        ImpulseType.User_lens -> {
                            fireTriggers(view, machine, userLensTriggerNames, bot?.triggerNames)
                        }

                        ImpulseType.SUCCESS -> {
                            fireTriggers(view, machine, typeZeroNames, bot?.triggerNames).let {
                                // A trigger fired, so the boolean fallback is skipped.
                                if (it) return@let true
                                // no trigger fired: pulse the boolean inputs instead
                                val typingChanged = setBooleans(
                                    rive = view,
                                    machine = machine,
                                    keys = typingInputNames,
                                    typed = bot?.booleanNames,
                                    value = true
                                )
                                if (typingChanged) {
                                    // The reset is posted only if the booleans changed, and it
                                    // runs on the view's queue after 1400 ms.
                                    view.postDelayed({ setBooleans(rive = view, machine = machine, keys = typingInputNames, typed = bot?.booleanNames, value = false) }, 1400L)
                                }
                                typingChanged
                            }
                        }

                        ImpulseType.ERROR -> {
                            fireTriggers(view, machine, typeOneNames, bot?.triggerNames)
                        }

                        ImpulseType.flat_rate_excerpt -> {
                            fireTriggers(view, machine, typeTwoNames, bot?.triggerNames)
                        }
                    }
                    if (!delivered) {
                        logger.w { "Rive: impulse ${impulse.type} had no matching input" }
                    }
                }
            }
            logger.v { "Rive: typing=${botState.isTyping} impulse=${impulse?.type}" }
        } catch (e: Throwable) {
            // Any throwable from the input calls ends up here. The impulse id stays recorded, so
            // that event is not delivered again.
            logger.e(e) { "Rive: failed to update inputs" }
        }
    }
}
