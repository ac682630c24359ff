/*
 * Shows the outcome of a wallet payment. PaymentResultScreen subscribes to the component's ui
 * state, and PaymentResultCard picks one block from the payment status: loading for Creating and
 * Waiting, success, failure, or a retryable error for Error and Idle. The success and failed
 * blocks share PaymentStatusIcon and TrackingRow, and only the success block shows the coin
 * amount. The system back gesture and the top-bar arrow both go through one close handler, which
 * asks for a second request within two seconds while the payment is still in progress.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent
import infocards.InfoActionCard
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.contacting_server
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.ntc
import not.composeapp.generated.resources.payment_failed
import not.composeapp.generated.resources.payment_result_amount_suffix
import not.composeapp.generated.resources.payment_result_failed_detail
import not.composeapp.generated.resources.payment_result_failed_note
import not.composeapp.generated.resources.payment_result_failed_title
import not.composeapp.generated.resources.payment_result_success_note
import not.composeapp.generated.resources.payment_result_success_title
import not.composeapp.generated.resources.payment_result_title
import not.composeapp.generated.resources.payment_result_tracking_code
import not.composeapp.generated.resources.payment_success
import not.composeapp.generated.resources.retry
import not.composeapp.generated.resources.verifying_transaction
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import payment.PaymentStatus
import app.theme2.appColors
import unnamed.NotLoadingIndicator

/**
 * Shown for the Error and Idle statuses; onRetry is passed unchanged as the card's action, so
 * retry behaviour is decided by the caller.
 */
@Composable
fun ErrorBlock(onRetry: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        InfoActionCard(
            title = stringResource(Res.string.network_error),
            subtitle = stringResource(Res.string.network_error_info),
            icon = Res.drawable.info_circle,
            actionText = stringResource(Res.string.retry),
            onActionClick = onRetry,
        )
    }
}

/**
 * Failed layout: the same icon and tracking row as the success block, but it takes no amount and
 * never shows one.
 */
@Composable
fun FailedBlock(trackingCode: String?) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaymentStatusIcon(false)
        Text(
            text = stringResource(Res.string.payment_result_failed_title),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(Res.string.payment_result_failed_detail),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center
        )
        // A null tracking code still renders a row, using the "-" placeholder from TrackingRow.
        TrackingRow(trackingCode)
        Text(
            text = stringResource(Res.string.payment_result_failed_note),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The caller picks the message, so one block serves both in-progress statuses.
 */
@Composable
fun LoadingBlock(message: String) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NotLoadingIndicator()
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Each argument is used by only some branches: amount only by Success, trackingCode by Success and
 * Failed, and onRetry only by Error and Idle.
 */
@Composable
fun PaymentResultCard(
    status: PaymentStatus,
    amount: Int?,
    trackingCode: String?,
    onRetry: () -> Unit
) {
    // The same shape instance clips the Surface and bounds the gradient background, so the
    // gradient corners line up with the surface outline.
    val shape = RoundedCornerShape(16.dp)
    val brush = Brush.linearGradient(
        colors = listOf(
            MaterialTheme.appColors.gradientStart,
            MaterialTheme.appColors.gradientEnd
        )
    )
    // A transparent Surface color lets the gradient drawn by the inner Box show through.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        color = Color.Transparent
    ) {
        Box(
            modifier = Modifier
                .background(
                    brush = brush,
                    shape = shape
                )
                .padding(horizontal = 8.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            // Each status maps to exactly one block; Creating and Waiting share the loading block
            // and differ only in their message.
            when (status) {
                PaymentStatus.Success -> SuccessBlock(amount, trackingCode)
                PaymentStatus.Failed -> FailedBlock(trackingCode)
                PaymentStatus.Creating,
                PaymentStatus.Waiting -> LoadingBlock(
                    message = stringResource(
                        if (status == PaymentStatus.Waiting) {
                            Res.string.verifying_transaction
                        } else {
                            Res.string.contacting_server
                        }
                    )
                )

                // Error and Idle both offer a retry, so an idle screen looks the same as a failed
                // request.
                PaymentStatus.Error,
                PaymentStatus.Idle -> ErrorBlock(onRetry)
            }
        }
    }
}

@Composable
fun PaymentResultScreen(component: PaymentResultComponent) {
    // Recomposes on every new value from the component's ui state, and each recomposition
    // recomputes isInProgress below.
    val uiState by component.ui.subscribeAsState()
    // handleCloseRequest is redefined on each composition, so it reads the in-progress value of
    // the latest state.
    val isInProgress = uiState.status == PaymentStatus.Creating || uiState.status == PaymentStatus.Waiting
    // Set by the first close request while in progress and cleared two seconds later by the effect
    // below.
    val showBackHint = remember { mutableStateOf(false) }
    // Epoch milliseconds of the last close request that did not close; starting at 0 means the
    // first request is never within two seconds of it.
    val lastBackPressed = remember { mutableStateOf(0L) }

    if (showBackHint.value) {
        // The effect exists only while the hint is true; when the flag goes false it leaves
        // composition, so each later hint starts a new two-second timer.
        LaunchedEffect(Unit) {
            delay(2_000)
            showBackHint.value = false
        }
    }

    // While the payment is still in progress, closing needs a second request within two seconds
    fun handleCloseRequest() {
        // Once the payment is no longer in progress, one request closes immediately.
        if (!isInProgress) {
            component.onClose()
            return
        }
        val now = Clock.System.now().toEpochMilliseconds()
        // Example: a first request at 10_000 ms is stored; a second at 11_500 gives 1_500 < 2_000
        // and closes; a second at 12_500 gives 2_500 and instead becomes the new first request.
        if (now - lastBackPressed.value < 2_000) {
            component.onClose()
        } else {
            lastBackPressed.value = now
            showBackHint.value = true
        }
    }

    // Always enabled, so the system back gesture cannot skip the double-request rule.
    BackHandler(true) { handleCloseRequest() }

    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
    // Right-to-left direction applies only to the top bar, so its Start-aligned items sit on the
    // right and the auto-mirrored arrow is flipped.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PaymentResultTopBar(
            title = stringResource(Res.string.payment_result_title),
            onBack = { handleCloseRequest() }
        )
    }
        // The payment id is shown as the tracking code.
        PaymentResultCard(uiState.status, uiState.coinAmount, uiState.paymentId, component::onRetry)
    }
}

@Composable
fun PaymentResultTopBar(
    title: String,
    onBack: () -> Unit
) {
    // Inset padding comes before background, so the background colour covers only the 56 dp bar
    // and not the status-bar area above it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MaterialTheme.colorScheme.background)
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon has no content description, so screen readers get no label for this button.
        IconButton(onClick = onBack) {
            Icon(
                modifier = Modifier.size(36.dp),
                imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
                contentDescription = null
            )
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the title all the width left after the button and spacer.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun PaymentStatusIcon(success: Boolean) {
    Image(
        modifier = Modifier
            .size(40.dp),
        painter = painterResource(
            resource = if (success) {
                // The drawable depends only on the flag; there is no third image for other
                // statuses.
                Res.drawable.payment_success
            } else {
                Res.drawable.payment_failed
            }
        ),
        contentDescription = null
    )
}

@Composable
fun SuccessBlock(amount: Int?, trackingCode: String?) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaymentStatusIcon(true)
        val title = stringResource(Res.string.payment_result_success_title)
        val highlightStyle = MaterialTheme.typography.displaySmall.toSpanStyle()
        val baseStyle = MaterialTheme.typography.titleSmall.toSpanStyle()
        val annotated = buildAnnotatedString {
            // Only the first "NTC" is highlighted. Example: "You got NTC coins" gives index 8, so
            // the parts are "You got " in base style, then "NTC", then " coins" from index 11 (8
            // plus the 3 letters). If "NTC" is missing, the whole title uses the base style.
            val index = title.indexOf("NTC")
            if (index < 0) {
                withStyle(baseStyle) { append(title) }
            } else {
                withStyle(baseStyle) { append(title.substring(0, index)) }
                withStyle(highlightStyle) { append("NTC") }
                withStyle(baseStyle) { append(title.substring(index + 3)) }
            }
        }
        // The span styles are layered on top of titleSmall, so the "NTC" span keeps its
        // displaySmall size.
        Text(
            text = annotated,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center
        )
        // When the amount is null, the whole amount row, including its suffix, is left out.
        if (amount != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The amount is passed as its plain toString form, so no digit grouping is added
                // here; the transparent shadow turns off any visible shadow.
                NotCoinAmount(
                    amount = amount.toString(),
                    label = stringResource(Res.string.ntc),
                    color = MaterialTheme.colorScheme.onBackground,
                    placeholderStyle = MaterialTheme.typography.displaySmall,
                    style = MaterialTheme.typography.titleMedium,
                    shadow = Shadow(color = Color.Transparent),
                    spacing = 6.dp
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = stringResource(Res.string.payment_result_amount_suffix),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
        }
        TrackingRow(trackingCode)
        Text(
            text = stringResource(Res.string.payment_result_success_note),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TrackingRow(trackingCode: String?) {
    // Null becomes "-" so the string resource always gets an argument to format.
    val code = trackingCode ?: "-"
    Text(
        text = stringResource(Res.string.payment_result_tracking_code, code),
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Center
    )
}
