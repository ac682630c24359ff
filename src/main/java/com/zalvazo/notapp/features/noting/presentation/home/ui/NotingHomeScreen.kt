/*
 * Picks a loading, error or content state from the component's subscribed UI state. It then calls
 * the remembered ComposeLambda with that state, and draws a purchase confirmation dialog and a
 * fading bottom message over it. homeScreen owns two local holders: the message text, handed to a
 * collector that is launched per component, and the dialog flag, handed to ComposeLambda with the
 * component and uiState. NotingHomeContent lays out the title, the centre card and, for PAID
 * entries, the survey buttons. NotingCenterCardContent draws the card and picks the entry's action
 * from its status; when the balance is short, it sends the missing amount to the top-up callback.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.noting.model.NotingCategory
import app.noting.model.NotingStatus
import app.theme2.appColors
import app.theme2.appTypography
import app.dialog.NotDecisionDialog
import app.ui.compose.ComposeLambda
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.noting.domain.model.NotingHomeData
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponent
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingCenterCard
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingProgressBar
import format.formatAmount
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.buy
import not.composeapp.generated.resources.cancel
import not.composeapp.generated.resources.category_face
import not.composeapp.generated.resources.category_hand
import not.composeapp.generated.resources.category_head
import not.composeapp.generated.resources.noting_center
import not.composeapp.generated.resources.noting_clear_survey_cache
import not.composeapp.generated.resources.noting_start_survey
import not.composeapp.generated.resources.noting_thunder
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** Loading, a failed load (with retry), or the noting centre: what the home shows. */
enum class NotingHomeScreenState { Loading, Error, Content }

/**
 * The noting centre's home: the loader, the network-error card with retry, or the centre. Buying
 * the entry asks first; the component's messages show as a toast.
 */
@Composable
fun homeScreen(component: NotingHomeComponent) {
    // subscribeAsState turns the component's Decompose Value into Compose State, so every read of
    // uiState.value below recomposes this function when the component publishes a new state.
    val uiState = component.uiState.subscribeAsState()
    // Both holders survive recomposition but not leaving composition. A null message hides the
    // bottom text, and the dialog flag starts false.
    val toastMessage = remember { mutableStateOf<String?>(null) }
    val purchaseDialog = remember { mutableStateOf(false) }
    // Keyed on component, so the collection is cancelled and restarted only when a different
    // component is passed, and cancelled when the screen leaves composition. The collector is
    // handed the same toastMessage holder that the AnimatedVisibility below reads.
    LaunchedEffect(component) { ToastMessageCollector(component, toastMessage).collect() }
    // isLoading wins over data, so a reload that still holds earlier data shows Loading. Only a
    // finished load with null data is Error. Example: isLoading=false with data=null gives Error;
    // isLoading=false with data present gives Content.
    val screenState = when {
        uiState.value.isLoading -> NotingHomeScreenState.Loading
        uiState.value.data == null -> NotingHomeScreenState.Error
        else -> NotingHomeScreenState.Content
    }

    // Children of this Box draw in order, so the dialog call and the message text come after the
    // state content and sit above it.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The lambda object is rebuilt only when component or the uiState holder changes;
        // purchaseDialog needs no key because its holder is remembered for this composable's whole
        // life. The lambda is then called on every recomposition with null and the current
        // screenState.
        remember(component, uiState) { ComposeLambda(component, uiState, purchaseDialog, 1) }(null, screenState)
        val price = uiState.value.data?.price
        // The dialog needs both the flag and a price. While data is null the flag can stay true
        // with nothing shown, and the dialog shows again once data with a price returns.
        if (purchaseDialog.value && price != null) {
            val close = { purchaseDialog.value = false }
            // Confirm clears the flag before calling onPurchaseEntry, so the dialog closes
            // whatever that call does. Both dismiss paths only clear the flag. The title shows the
            // entry price through formatAmount, followed by NTC.
            NotDecisionDialog(
                onDismissRequest = close,
                title = "ورود به ناتینگ: ${formatAmount(price)} NTC",
                confirmText = stringResource(Res.string.buy),
                onConfirm = { close(); component.onPurchaseEntry() },
                dismissText = stringResource(Res.string.cancel),
                onDismiss = close,
                message = null,
                icon = null,
            )
        }
        // Fades the message in at the bottom centre, 24dp up, while it is non-null, and fades it
        // out when it returns to null.
        AnimatedVisibility(
            visible = toastMessage.value != null,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // orEmpty turns a null value into a String, because Text needs one.
            Text(
                toastMessage.value.orEmpty(),
                Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The centre: its card with the entry's action, then, once the entry is bought, starting the
 * survey or clearing its saved answers.
 */
@Composable
fun NotingHomeContent(
    data: NotingHomeData,
    isLoading: Boolean,
    onClearSurveyCache: () -> Unit,
    onStartSurvey: () -> Unit,
    onOpenSurveyResult: () -> Unit,
    onOpenBuyNotCoin: (Int?) -> Unit,
    onPurchase: () -> Unit,
) {
    // padding comes after verticalScroll in the chain, so the 24dp inset belongs to the scrolled
    // content and scrolls with it instead of framing the viewport.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(Res.string.noting_center), color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.appTypography.title)
        // The card and its action button are emitted as separate children of this Column, so the
        // 16dp spacing also falls between the card and the button.
        NotingCenterCardContent(data, isLoading, onPurchase, onOpenBuyNotCoin, onOpenSurveyResult)
        // The start and clear buttons appear only for PAID, a status for which
        // NotingCenterCardContent draws no action; both buttons are always enabled.
        if (data.status == NotingStatus.PAID) {
            NotFilledButtonText(
                text = stringResource(Res.string.noting_start_survey), enabled = true, modifier = Modifier.fillMaxWidth(),
                onClick = onStartSurvey,
            )
            NotOutlinedButtonText(
                text = stringResource(Res.string.noting_clear_survey_cache), enabled = true, modifier = Modifier.fillMaxWidth(),
                onClick = onClearSurveyCache,
            )
        }
    }
}

/**
 * The centre card (status, category, balance, XP) and its entry's action: buy it ([onPurchase]
 * asks to confirm; short of the price, [onOpenBuyNotCoin] tops up the difference), or see the
 * survey's result.
 */
@Composable
fun NotingCenterCardContent(
    data: NotingHomeData,
    isLoading: Boolean,
    onPurchase: () -> Unit,
    onOpenBuyNotCoin: (Int?) -> Unit,
    onOpenSurveyResult: () -> Unit,
) {
    // HEAD, HAND and FACE each map to an image, a word and a theme colour. UNKNOWN gives null,
    // which drops the badge from the first row and makes the progress bar fall back to the thunder
    // drawable.
    val category = when (data.category) {
        NotingCategory.HEAD -> NotingCategoryCard(Res.drawable.category_head, "سر", MaterialTheme.appColors.head)
        NotingCategory.HAND -> NotingCategoryCard(Res.drawable.category_hand, "دست", MaterialTheme.appColors.hand)
        NotingCategory.FACE -> NotingCategoryCard(Res.drawable.category_face, "صورت", MaterialTheme.appColors.face)
        NotingCategory.UNKNOWN -> null
    }
    NotingCenterCard(Modifier) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the enum constant's name as it is, e.g. LOCKED. The weighted spacer pushes
                // the badge to the row's end.
                Text(data.status.name, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.appTypography.label)
                Spacer(Modifier.weight(1f))
                if (category != null) {
                    // A 24dp icon on a circular background in the category colour; its null
                    // content description marks it as decorative, leaving the word beside it to
                    // name the category.
                    Image(painterResource(category.image), null, Modifier.size(24.dp).background(category.color, CircleShape))
                    Spacer(Modifier.width(4.dp))
                    Text(category.word, color = category.color, style = MaterialTheme.appTypography.label)
                }
            }
            // The balance row (NotingCenterCardContentLambda's body): label, NTC mark, balance and
            // icon in one colour.
            val color = MaterialTheme.colorScheme.onBackground
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("شارژ", color = color, style = MaterialTheme.typography.labelLarge)
                Spacer(Modifier.width(8.dp))
                Text("NTC", color = color, style = MaterialTheme.typography.displaySmall)
                Spacer(Modifier.width(4.dp))
                // formatAmount renders coinBalance, the same number the LOCKED button compares
                // with the price.
                Text(formatAmount(data.coinBalance), color = color, style = MaterialTheme.appTypography.numberTitle)
                Spacer(Modifier.width(6.dp))
                Text("⚡️", color = color, style = MaterialTheme.typography.labelLarge)
            }
            NotingProgressBar(Modifier.fillMaxWidth(), category?.image ?: Res.drawable.noting_thunder, MaterialTheme.appColors.progressTrack)
            // Shows the raw numbers, e.g. xp 40 and maxXp 100 give "40 / 100 XP"; nothing clamps
            // xp to maxXp.
            Text("${data.xp} / ${data.maxXp} XP", color = MaterialTheme.appColors.xpText, style = MaterialTheme.appTypography.label)
        }
    }
    // A when statement over an enum must be exhaustive, so a new NotingStatus constant has to be
    // added here before this compiles.
    when (data.status) {
        // While isLoading is true, the button is disabled and shows its loading state. Example:
        // coinBalance 30 with price 100 calls onOpenBuyNotCoin(70); coinBalance 100 equals the
        // price, so onPurchase is called.
        NotingStatus.LOCKED -> NotFilledButtonText(
            text = "ورود به ناتینگ: ${formatAmount(data.price)} NTC",
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(),
            // Short of the price, the buy-NTC sheet opens for the difference instead of a purchase.
            onClick = {
                if (data.coinBalance < data.price) onOpenBuyNotCoin(data.price - data.coinBalance)
                else onPurchase()
            },
            loading = isLoading,
        )
        // Both statuses lead to the survey result, and the button is always enabled.
        NotingStatus.NOTING, NotingStatus.PLAYER -> NotFilledButtonText(
            text = "نتیجه تست شخصیت", enabled = true, modifier = Modifier.fillMaxWidth(),
            onClick = onOpenSurveyResult,
        )
        // No action here: PAID gets its buttons from NotingHomeContent, and UNKNOWN gets none.
        NotingStatus.PAID, NotingStatus.UNKNOWN -> Unit
    }
}
