/*
 * Shows the payment result screen: a top bar, a status card centered vertically and, depending on
 * showCloseButton, a close button, with a fading back hint laid over the bottom. All state comes
 * in through the constructor: uiState feeds the card, and backHintVisible is a shared flag that
 * BackHintTimer clears and that is also handed to the back handler. While on screen it registers
 * itself on the AppBarStack. The top bar's back action, the card's retry and the close button all
 * go to paymentComponent.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.navigation.AppBarStack
import result.PaymentResultState
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.payment_result_close
import not.composeapp.generated.resources.payment_result_title
import org.jetbrains.compose.resources.stringResource

/**
 * The MutableState fields are shared with whoever built this object, so changes made on either
 * side are seen by both.
 */
class PaymentResultContent(
    private val component: AppBarStack,
    private val backHintVisible: MutableState<Boolean>,
    private val showCloseButton: Boolean,
    private val paymentComponent: PaymentResultComponent,
    private val backPressed: MutableState<Boolean>,
    private val uiState: State<PaymentResultState>
) {

    @Composable
    fun Content() {

        val pageTitle = stringResource(Res.string.payment_result_title)

        // Keyed on the title, so the AppBarStack entry is pushed when the screen enters
        // composition and popped when it leaves; if the title string changes, the effect pops and
        // then pushes again.
        DisposableEffect(pageTitle) {
            component.push()
            onDispose { component.pop() }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Header with the title; its back action goes through handleBackPress
                val onBack = remember(showCloseButton, paymentComponent) {
                    // remember keeps one handler across recompositions and builds a new one only
                    // when showCloseButton or paymentComponent changes, so the top bar gets a
                    // stable callback.
                    BackPressHandler(showCloseButton, paymentComponent, backPressed, backHintVisible)
                }
                PaymentResultTopBar(pageTitle, onBack)

                // This spacer and the one below each take half of the leftover height, which
                // centers the card between the top bar and the bottom slot.
                Spacer(modifier = Modifier.weight(1f))

                // Reading value during composition subscribes this function, so a new
                // PaymentResultState recomposes the card.
                val currentState = uiState.value
                PaymentResultCard(
                    status = currentState.status,
                    code = currentState.code,
                    message = currentState.text,
                    onRetry = paymentComponent::onRetry,
                )

                Spacer(modifier = Modifier.weight(1f))

                // The close button appears only when showCloseButton is false; when it is true, a
                // 1dp spacer fills the slot instead.
                if (!showCloseButton) {
                    NotFilledButtonText(
                        text = stringResource(Res.string.payment_result_close),
                        enabled = true,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = paymentComponent::onClose,
                        0.dp
                    )
                } else {
                    Spacer(modifier = Modifier.height(1.dp))
                }
            }

            // Back hint
            AnimatedVisibility(
                visible = backHintVisible.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Drawn only while backHintVisible is true, fading in and out at the bottom center
                // of the box.
                Surface(
                    shape = MaterialTheme.shapes.small,
                ) {
                }
            }
        }
    }
}
