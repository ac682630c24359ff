/*
 * Adapts a bound function reference to the no-argument Invoke0 callback, sending each call by
 * callbackIndex to a method on the bound receiver and returning Unit.
 */
package app.campaign.ui

import app.functions2.Invoke0
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent
import kotlin.jvm.internal.FunctionReferenceImpl

class ComponentCallbackAdapter(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val callbackIndex: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Invoke0 {

    /**
     * Index 0 calls ContractComponent.onAccept and any other index calls
     * EnterComponent.onBotTypingFinished; a receiver of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any = when (callbackIndex) {
        0 -> {
            (receiver as ContractComponent).onAccept()
            Unit
        }
        else -> {
            (receiver as EnterComponent).onBotTypingFinished()
            Unit
        }
    }
}
