package wallet.parts

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.pending
import not.composeapp.generated.resources.tick_circle
import not.composeapp.generated.resources.transaction_status_failed
import not.composeapp.generated.resources.transaction_status_pending
import not.composeapp.generated.resources.transaction_status_success
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/** A transaction's status as its detail sheet shows it: the chip's icon and label. */
enum class PanelState(val icon: DrawableResource, val label: StringResource) {
    Success(Res.drawable.tick_circle, Res.string.transaction_status_success),
    Pending(Res.drawable.pending, Res.string.transaction_status_pending),
    Failed(Res.drawable.close_circle, Res.string.transaction_status_failed),
}

/** The rows every detail section shares, from the list row: type (else [defaultType]), amount, status, time and name. */
data class ContentState(
    val type: String?,
    val defaultType: String,
    val amount: Int?,
    val status: String?,
    val time: Long?,
    val campaignName: String?,
)
