/*
 * Renders the wallet's buy-coin bottom sheet from the component's state stream and sends every
 * user action back to the component. BuyNotCoinSheet subscribes to that state, picks one of three
 * BuySheetContent cases and, for the form, hands the current state and the component's callbacks
 * to BuyNotCoinContent. BuyNotCoinContent keeps no state of its own: on each recomposition it
 * works out the typed amount, the toman total and the input cap from the state. Amount edits,
 * consent toggles, buy, retry and dismissal all go back through the component, and the sheet
 * redraws from whatever state it publishes next.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.wallet.presentation.buy.model.BuyNotCoinState
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.NotFilledButton
import com.zalvazo.notapp.core.presentation.ui.NotNumberOutlinedTextFieldWithValidators
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.ConditionText
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.NotCheckBoxWithValidators
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import format.formatAmount
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.amount_placeholder
import not.composeapp.generated.resources.buy
import not.composeapp.generated.resources.buy_amount_label
import not.composeapp.generated.resources.current_balance
import not.composeapp.generated.resources.equals
import not.composeapp.generated.resources.i_have_read_and_accept
import not.composeapp.generated.resources.terms_and_conditions
import not.composeapp.generated.resources.terms_url
import org.jetbrains.compose.resources.stringResource
import wallet.parts.CenterDividerWithBadge
import wallet.parts.OneNotCoinToTomanBox

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyNotCoinSheet(component: BuyNotCoinComponent) {
    // Turns the component's observable value into Compose state, so every new state the component
    // publishes recomposes the sheet.
    val uiState = component.ui.subscribeAsState()
    // Skipping the partially expanded stop makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val shape = RoundedCornerShape(topStart = 48.dp, topEnd = 48.dp)
    // Resolved here because stringResource can only be called during composition, while the URL is
    // used later inside a plain click lambda.
    val termsUrl = stringResource(Res.string.terms_url)
    val focusManager = LocalFocusManager.current
    // Order sets precedence: loading wins over an error, so a state with isLoading true and a
    // non-null error shows the spinner.
    val contentState = when {
        uiState.value.isLoading -> BuySheetContent.Loading
        uiState.value.error != null -> BuySheetContent.Error
        else -> BuySheetContent.Content
    }

    // Dragging the sheet away or tapping outside it reports the close to the component instead of
    // hiding it locally.
    ModalBottomSheet(
        onDismissRequest = component::onClose,
        modifier = Modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // Keyed on Unit, so it runs once when the sheet content enters composition and forcibly
        // drops any focus, keeping no field focused when the sheet opens.
        LaunchedEffect(Unit) {
            focusManager.clearFocus(force = true)
        }
        when (contentState) {
            BuySheetContent.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(24.dp)
            )

            // The error's text becomes the button label, and tapping it asks the component to
            // reload.
            BuySheetContent.Error -> NotFilledButton(
                buttonText = AnnotatedString(uiState.value.error.toString()),
                enabled = true,
                modifier = Modifier.padding(horizontal = 24.dp),
                onClick = component::onRetry,
                horizontalPadding = 0.dp,
                loading = false
            )

            // The buy button's label comes from the buy string, passed through the buyButtonText
            // parameter.
            BuySheetContent.Content -> BuyNotCoinContent(
                state = uiState.value,
                termsUrl = termsUrl,
                buyButtonText = AnnotatedString(stringResource(Res.string.buy)),
                onAmountChanged = component::onAmountChanged,
                onConsentChanged = component::onConsentChanged,
                onBuyClicked = component::onBuyClicked,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }
    }
}

/**
 * Stateless form: it only reads the given state and forwards input through the callbacks, so the
 * caller owns every change.
 */
@Composable
internal fun BuyNotCoinContent(
    state: BuyNotCoinState,
    termsUrl: String,
    buyButtonText: AnnotatedString,
    onAmountChanged: (String) -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    onBuyClicked: () -> Unit,
    modifier: Modifier
) {
    val uriHandler = LocalUriHandler.current
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Keeps only digit characters, so "1,250" becomes 1250; text with no digits, or too large for
    // an Int, yields 0.
    val amountInt = state.amountText.filter { it.isDigit() }.toIntOrNull() ?: 0
    val rate = state.rate
    // Largest amount whose toman value stays within 200,000,000
    val maxNotCoins = if (rate > 0.0) {
        (200_000_000.0 / rate).toLong().coerceAtLeast(0L)
    } else {
        // A rate of zero or below puts no cap on the amount.
        Long.MAX_VALUE
    }
    // Toman total shown below the input; for example 3 coins at a rate of 50,000 give 150,000.0.
    val toman = amountInt * rate

    // UI
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.current_balance),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Start
        )
        // Current balance, placed at the end edge under its label.
        NotCoinAmount(
            amount = state.coinBalance.toString(),
            modifier = Modifier.align(Alignment.End),
            placeholderStyle = MaterialTheme.typography.displayLarge,
            style = MaterialTheme.typography.headlineSmall
        )
        // Amount input
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(Res.string.buy_amount_label),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Start
        )
        // The lambda answers whether the typed number is within maxNotCoins; with a rate of 50,000
        // the cap is 4,000, so "4000" passes and "4001" does not, while text that does not parse
        // as a Long counts as 0 and passes. On Done the keyboard is hidden before focus is
        // cleared.
        NotNumberOutlinedTextFieldWithValidators(
            value = state.amountText,
            checks = emptyList(),
            onValueChange = onAmountChanged,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(Res.string.amount_placeholder),
            maxLength = 12,
            leadingInset = 0.dp,
            selectAllOnFocus = false,
            onLimitExceeded = { input: String -> (input.toLongOrNull() ?: 0L) <= maxNotCoins },
            onDone = {
                softwareKeyboardController?.hide()
                focusManager.clearFocus()
            }
        )
        Spacer(Modifier.height(16.dp))
        // Equals row
        CenterDividerWithBadge(
            modifier = Modifier
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(Res.string.equals),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.width(6.dp))
            // Recomputed from the state on every recomposition, so it follows each amount edit.
            Text(
                text = formatAmount(toman),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.width(6.dp))
            Text(
                "تومان",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        Spacer(Modifier.height(16.dp))
        // Shows the per-coin rate that the total above is multiplied by.
        OneNotCoinToTomanBox(
            modifier = Modifier
                .fillMaxWidth(),
            amount = state.rate
        )

        Spacer(Modifier.height(16.dp))
        // Consent
        val listOfCheckBoxCondition = listOf(
            ConditionText(
                text = Res.string.terms_and_conditions,
                isClickable = true,
                onClick = { uriHandler.openUri(termsUrl) }
            ),
            ConditionText(Res.string.i_have_read_and_accept)
        )
        // The first condition opens the terms URL in the platform's handler; toggling the box only
        // reports to the component, and whether buying is allowed comes back as buyEnabled.
        NotCheckBoxWithValidators(
            list = listOfCheckBoxCondition,
            checked = state.consentChecked,
            onCheckedChange = onConsentChanged,
            modifier = Modifier.padding(top = 8.dp)
        )
        // Enabled state comes straight from the component's state, and this button never shows its
        // loading indicator.
        Spacer(Modifier.height(8.dp))
        // Buy button
        NotFilledButton(
            buttonText = buyButtonText,
            enabled = state.buyEnabled,
            modifier = Modifier,
            onClick = onBuyClicked,
            horizontalPadding = 0.dp,
            loading = false
        )
    }
}

/** What the buy sheet shows: a spinner while the wallet loads, the error as a retry button, or the form. */
internal enum class BuySheetContent { Loading, Error, Content }
