package home

import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletSeed

/** What the home tab asks of the main menu: the screens and tabs it opens. */
data class HomeCallbacks(
    val onOpenCampaign: () -> Unit,
    val onOpenPatogh: (PatoghWalletSeed?) -> Unit,
    val onOpenNoting: () -> Unit,
    val onOpenInvite: () -> Unit,
    val onOpenTickets: () -> Unit,
    val onOpenSentTickets: () -> Unit,
    val onOpenProfile: () -> Unit,
    val onOpenWallet: () -> Unit,
)
