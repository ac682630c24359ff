/*
 * Builds the coin-selling form screen, taking all form state from the component's ui value and
 * sending every edit, consent change and submit click back to the component's callbacks. From that
 * state it computes a sell amount capped at the coin balance, then shows the balance left after
 * the sale and the amount multiplied by the component's rate. Messages from the component are
 * handed to a collector inside a LaunchedEffect, and that collector writes into a local state
 * holder. A fade-animated overlay at the bottom of the screen reads that holder.
 */
package com.zalvazo.notapp.features.wallet.presentation.sell.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.NotNumberOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.ConditionText
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.NotCheckBoxWithValidators
import com.zalvazo.notapp.features.event.presentation.ticket.ui.AnimatedSurfaceContent
import com.zalvazo.notapp.features.event.presentation.ticket.ui.AnimatedSurfaceVariant
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import kotlin.math.min
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.amount_placeholder
import not.composeapp.generated.resources.current_balance
import not.composeapp.generated.resources.equals
import not.composeapp.generated.resources.i_have_read_and_accept
import not.composeapp.generated.resources.name_and_lastname_label
import not.composeapp.generated.resources.name_and_lastname_placeholder
import not.composeapp.generated.resources.sheba_label
import not.composeapp.generated.resources.sheba_placeholder
import not.composeapp.generated.resources.submit_sell
import not.composeapp.generated.resources.terms_and_conditions
import not.composeapp.generated.resources.terms_url
import not.composeapp.generated.resources.withdraw_label
import org.jetbrains.compose.resources.stringResource
import wallet.parts.CenterDividerWithBadge
import wallet.parts.OneNotCoinToTomanBox
import wallet.parts.ShebaTextFieldWithValidators
import format.formatAmount

/**
 * Recomposes whenever the component publishes a new ui snapshot. The derived amounts below are
 * recomputed on each pass rather than stored.
 */
@Composable
fun SellNotCoinScreen(component: SellComponent) {
    // subscribeAsState turns the Decompose value into Compose state, so each new ui snapshot
    // triggers recomposition.
    val ui by component.ui.subscribeAsState()
    // Only the digits of the entered amount count
    val amountFromUi: Long = ui.amountText.filter { it.isDigit() }.toLongOrNull() ?: 0L
    // A negative balance counts as 0, so the cap below can never be negative.
    val maxBalance: Long = if (component.coinBalance < 0) 0L else component.coinBalance.toLong()
    // The amount is the smaller of the typed value and the balance. For example, typing 500 with a
    // balance of 300 gives 300, and typing 200 gives 200.
    val amount: Int = min(amountFromUi, maxBalance).toInt()
    // The value equals the capped amount times the rate. For example, 300 coins at a rate of 2.5
    // give 750.0.
    val totalToman: Double = amount.toDouble() * component.rate
    // stringResource is composable, so the terms link is resolved here. It cannot be resolved
    // inside the non-composable onClick of the terms condition below.
    val rules = stringResource(Res.string.terms_url)


    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is the keyboard's bottom inset converted from pixels to dp. It is used as bottom
    // padding so the scrolled content can sit above the on-screen keyboard.
    val imeBottom = with(density) {
        WindowInsets.ime.getBottom(this).toDp()
    }

    val scroll = rememberScrollState()

    // The holder survives recomposition and stores the current snackbar text. A null value hides
    // the overlay.
    val snackbarMessage = remember { mutableStateOf<String?>(null) }
    // The effect is keyed on the messages object, so the collector restarts only when that object
    // changes. It receives the same holder that the overlay reads.
    LaunchedEffect(component.messages) {
        SellSnackbarCollector(component, snackbarMessage)
    }

    // The Box layers the scrolling form under the snackbar overlay, which is aligned to the bottom
    // center.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The whole form scrolls vertically. Padding keeps it 24dp from the side edges and clear
        // of the keyboard.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scroll)
                .padding(start = 24.dp, end = 24.dp, bottom = imeBottom),
        ) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(Res.string.name_and_lastname_label),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onBackground,
            )

            // Name input, limited to 48 characters. Its done action clears focus and hides the
            // keyboard.
            NotOutlinedTextFieldWithValidators(
                value = ui.nameText,
                checks = ui.nameChecks,
                onValueChange = component::onNameChanged,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(Res.string.name_and_lastname_placeholder),
                false,
                maxLength = 48,
                0.dp,
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
                false,
                false,
            )
            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(Res.string.sheba_label),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onBackground,
            )
            // shebaText can be null, and orEmpty hands the field an empty string in that case. Its
            // action clears focus and hides the keyboard, like the name field.
            ShebaTextFieldWithValidators(
                value = ui.shebaText.orEmpty(),
                checks = ui.shebaChecks,
                onValueChange = component::onShebaChanged,
                Modifier,
                label = stringResource(Res.string.sheba_placeholder),
                onAction = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
                false,
            )


            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(Res.string.current_balance),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The balance shown is the coin balance minus the capped amount, with a floor of 0.
            // For example, a balance of 300 with an amount of 120 shows 120 subtracted, giving
            // 180. A negative balance shows 0.
            val current = (component.coinBalance - amount).let { if (it < 0) 0 else it }
            NotCoinAmount(
                amount = current.toString(),
                modifier = Modifier.align(Alignment.End),
                placeholderStyle = MaterialTheme.typography.displayLarge,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(Res.string.withdraw_label),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onBackground,
            )

            // Amount input, limited to 12 characters, with an empty onLimitExceeded handler. Both
            // the remaining balance above and the total below are derived from this field's text.
            NotNumberOutlinedTextFieldWithValidators(
                value = ui.amountText,
                checks = ui.amountChecks,
                onValueChange = component::onAmountChanged,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(Res.string.amount_placeholder),
                maxLength = 12,
                0.dp,
                false,
                onLimitExceeded = {},
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
            )
            Spacer(Modifier.height(16.dp))

            // The badge divider separates the amount input from the converted total.
            CenterDividerWithBadge(modifier = Modifier)
            Spacer(Modifier.height(12.dp))

            // This row shows the equals label, the formatted total and a fixed currency word,
            // centered on one line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.equals),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.width(6.dp))
                // formatAmount receives the Double product of the capped amount and the rate, not
                // the raw typed text.
                Text(
                    text = formatAmount(totalToman),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "تومان",
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Spacer(Modifier.height(16.dp))

            // The rate box gets the component's rate directly, not the converted total.
            OneNotCoinToTomanBox(Modifier.fillMaxWidth(), amount = component.rate)
            Spacer(Modifier.height(16.dp))

            // The URI handler is read in composition and then captured by the non-composable
            // onClick lambda.
            val uriHandler = LocalUriHandler.current
            // Only the first condition is clickable, and it opens the terms link resolved earlier.
            // The second condition is plain acceptance text.
            val termsAndConditionsTexts = listOf(
                ConditionText(
                    text = Res.string.terms_and_conditions,
                    isClickable = true,
                    onClick = {
                        uriHandler.openUri(rules)
                    }
                ),
                ConditionText(text = Res.string.i_have_read_and_accept),
            )
            // The checked state comes from ui.consented. Toggling it calls onConsentChanged, so it
            // changes only after the component publishes new state.
            NotCheckBoxWithValidators(
                list = termsAndConditionsTexts,
                checked = ui.consented,
                onCheckedChange = component::onConsentChanged,
                modifier = Modifier.padding(top = 8.dp)
            )

            Spacer(Modifier.height(8.dp))

            // Whether the button is enabled is read from ui.isSellButtonActive. The screen does
            // not recompute it from consent or the amount. The loading flag shows progress while
            // the sell request is handled by the component.
            NotFilledButtonText(
                text = stringResource(Res.string.submit_sell),
                enabled = ui.isSellButtonActive,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                onClick = component::onSellClicked,
                0.dp,
                loading = ui.isLoadingButton
            )
            Spacer(Modifier.height(32.dp))
        }

        // Snackbar overlay
        AnimatedVisibility(
            visible = snackbarMessage.value != null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The overlay content receives the same state holder the collector writes to. The
            // visibility check above still treats a null value as hidden.
            AnimatedSurfaceContent(
                state = snackbarMessage,
                variant = AnimatedSurfaceVariant.CustomMessage
            )
        }
    }
}
