/*
 * Wraps a zero-argument call bound to a receiver so it can be passed wherever an Invoke0 is
 * expected, while FunctionReferenceImpl still holds the reference's name and signature. One class
 * serves many screens: the variant chosen at construction decides, inside invoke(), which receiver
 * type to cast to and which method to call. The receiver, owner, name and signature go to the
 * superclass unchanged and only variant is kept here, so the recorded name matches the method
 * actually called only when the constructor's caller pairs them.
 */
package app.ui.compose

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.upload.model.CampaignUploadState
import app.functions2.Invoke0
import kotlin.jvm.internal.FunctionReferenceImpl
import ticket.TicketComponent

// Bound method reference; variant picks the receiver method that invoke() calls.
class ActionReference : FunctionReferenceImpl, Invoke0 {
    /**
     * Fixed at construction and read only by invoke(). Values 0 to 27 each pick one listed call;
     * any other value, negatives included, falls to the last branch, which calls
     * onNotingAccessGrantedShown on a HomeComponent.
     */
    val variant: Int

    /**
     * General form, where the caller supplies every reflective field. The variant must match the
     * receiver's real type, because invoke() casts without checking and a wrong pairing throws
     * ClassCastException only when the reference is called.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.variant = variant
    }

    /**
     * Shortcut for EventDetailComponent receivers with arity 0 and flags 0, where retry also
     * becomes the variant. Only the value 4 switches the recorded name and signature to
     * openExplore: retry = 2 records "retry()V" and invoke() calls retry(), while retry = 4
     * records "openExplore()V" and invoke() calls openExplore().
     */
    constructor(receiver: EventDetailComponent, retry: Int) : super(
        0,
        receiver,
        EventDetailComponent::class.java,
        if (retry != 4) "retry" else "openExplore",
        if (retry != 4) "retry()V" else "openExplore()V",
        0,
    ) { variant = retry }

    /**
     * Returns whatever the chosen method returns. Some variants reach the same call on the same
     * type, such as 2 and 3, or 6 through 9, so different numbers do not always mean different
     * behaviour.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> (receiver as CampaignDetailComponent).retry()
        1 -> (receiver as DetailWizardComponent).retry()
        2 -> (receiver as EventDetailComponent).retry()
        3 -> (receiver as EventDetailComponent).retry()
        4 -> (receiver as EventDetailComponent).openExplore()
        5 -> (receiver as ProfileHomeComponent).onEditProfile()
        6 -> (receiver as ProfileHomeComponent).onConnectInstagram()
        7 -> (receiver as ProfileHomeComponent).onConnectInstagram()
        8 -> (receiver as ProfileHomeComponent).onConnectInstagram()
        9 -> (receiver as ProfileHomeComponent).onConnectInstagram()
        10 -> (receiver as ProfileHomeComponent).refreshInstagram()
        // The one variant whose receiver is a drawing scope rather than a screen component:
        // calling it draws the wrapped layout's own content from inside a draw block.
        11 -> (receiver as ContentDrawScope).drawContent()
        12 -> (receiver as TicketComponent).onToggle()
        13 -> (receiver as TicketComponent).onCollapse()
        14 -> (receiver as TicketComponent).onSendTicket()
        15 -> (receiver as TicketComponent).onShowSentTickets()
        16 -> (receiver as CancelWizardComponent).onBotTypingFinished()
        17 -> (receiver as JoinComponent).onBotTypingFinished()
        18 -> (receiver as ReelComponent).onBotTypingFinished()
        19 -> (receiver as CampaignComponent).onOpenProfile()
        20 -> (receiver as CampaignUploadState).onBotTypingFinished()
        21 -> (receiver as EventJoinComponent).onBotTypingFinished()
        22 -> (receiver as HomeComponent).onOpenProfile()
        23 -> (receiver as HomeComponent).onReloadSnapshot()
        24 -> (receiver as HomeComponent).onOpenWallet()
        25 -> (receiver as HomeComponent).onOpenPatogh()
        26 -> (receiver as HomeComponent).onOpenNoting()
        27 -> (receiver as HomeComponent).onOpenInvite()
        else -> (receiver as HomeComponent).onNotingAccessGrantedShown()
    }
}
