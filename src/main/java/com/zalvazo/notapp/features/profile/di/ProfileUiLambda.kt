/*
 * Implements one two-argument callable whose behaviour depends on an integer kind fixed at
 * construction. Six captured slots hold the values that kind needs, and each branch casts them to
 * its own types. Kind 0 builds and returns an EditProfileComponentImpl from six captured
 * dependencies plus the two call arguments. Kind 1 draws a buy-coin sheet with an animated
 * overlay. Every other kind draws a payment result panel chosen by a captured PaymentStatus. The
 * two UI branches ignore both arguments and return Unit, so the caller must fill the slots in the
 * order the chosen branch reads them.
 */
package com.zalvazo.notapp.features.profile.di

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.d_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import buycoin.BuyNotCoinState
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.login.domain.usecase.InputLengthCheck
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.SwitchFunction1
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileDataSourceHolder
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileLookupUseCase
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileUseCase
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyCoinUiState
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyNotCoinContent
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.ErrorBlock
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.FailedBlock
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.LoadingBlock
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.SuccessBlock
import app.functions2.Invoke0
import app.functions2.Invoke2
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.payment_result_creating
import not.composeapp.generated.resources.payment_result_waiting
import org.jetbrains.compose.resources.stringResource
import payment.PaymentStatus
import app.profile.prompt.PromptMessageResolver
import session.SessionStore

/**
 * Shared two-argument function body; [kind] selects which captured lambda runs.
 */
class ProfileUiLambda(
    private val kind: Int,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val captured6: Any?,
) : Invoke2 {
    /**
     * The casts are not checked ahead of time. A value of the wrong type in a slot throws
     * ClassCastException when the slot is read. The casts to State<...> cannot check the type
     * argument, so a mismatch there only fails later, where the value is used.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val messageResolver = captured1 as PromptMessageResolver
                val sessionStore = captured2 as SessionStore
                val inputLengthCheck = captured3 as InputLengthCheck
                val profileLookupUseCase = captured4 as ProfileLookupUseCase
                val profileUseCase = captured5 as ProfileUseCase
                val dataHolder = captured6 as ProfileDataSourceHolder
                // For kind 0, arg1 must be the ComponentContext and arg2 must be an Invoke0, which
                // becomes the component's onBack callback.
                val componentContext = arg1 as ComponentContext
                return EditProfileComponentImpl(
                    componentContext = componentContext,
                    messageResolver = messageResolver,
                    sessionStore = sessionStore,
                    inputLengthCheck = inputLengthCheck,
                    profileLookupUseCase = profileLookupUseCase,
                    profileUseCase = profileUseCase,
                    dataHolder = dataHolder,
                    onBack = arg2 as Invoke0,
                )
            }
            // This branch reads captured1 to captured6 as balance text, policy text, component,
            // overlay UI state, buy state and alpha.
            1 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Reading .value inside the Box content subscribes this composition to the buy
                    // state, so changes to the state trigger recomposition.
                    val buyNotCoinState = (captured5 as State<BuyNotCoinState>).value
                    // The same captured3 component supplies all three callbacks as method
                    // references. The captured6 number is converted with toFloat for alpha, so a
                    // Double 0.5 becomes 0.5f.
                    BuyNotCoinContent(
                        state = buyNotCoinState,
                        currentBalanceText = captured1 as String,
                        paymentPoliciesText = captured2 as AnnotatedString,
                        onAmountChanged = (captured3 as BuyNotCoinComponent)::onAmountChanged,
                        onConsentChanged = (captured3 as BuyNotCoinComponent)::onConsentChanged,
                        onBuyClicked = (captured3 as BuyNotCoinComponent)::onBuyClicked,
                        modifier = Modifier.alpha((captured6 as State<Number>).value.toFloat()),
                    )
                    // This is declared after the content inside the Box, so it is drawn on top.
                    // matchParentSize gives it the same area as the Box. Its target is the
                    // captured3 UI state, fixed for this instance.
                    AnimatedContent(
                        targetState = (captured4 as BuyCoinUiState),
                        modifier = Modifier.matchParentSize(),
                        transitionSpec = SwitchFunction1(15),
                        label = "buy_not_coin_sheet_state",
                        content = d_2(captured3 as BuyNotCoinComponent, 4),
                    )
                }
                // The UI branches produce no value, so Unit is returned to satisfy the Any? result
                // type.
                return Unit
            }
            else -> {
                // For other kinds, captured1 and captured2 style the panel background, and
                // captured3 to captured6 supply the status, price, order id and retry callback.
                val status = captured3 as PaymentStatus
                // A null price is allowed here and is passed through to SuccessBlock as is.
                val priceCoin = captured4 as Int?
                val orderId = captured5 as String
                val onRetryLoad = captured6 as Invoke0
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush = (captured1 as Brush),
                            shape = (captured2 as RoundedCornerShape),
                        )
                        .padding(vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // CREATING and WAITING both show LoadingBlock and differ only in their string
                    // resource. Only ERROR offers the retry callback.
                    when (status) {
                        PaymentStatus.CREATING -> LoadingBlock(stringResource(Res.string.payment_result_creating))
                        PaymentStatus.WAITING -> LoadingBlock(stringResource(Res.string.payment_result_waiting))
                        PaymentStatus.SUCCESS -> SuccessBlock(priceCoin, orderId)
                        PaymentStatus.FAILED -> FailedBlock(orderId)
                        PaymentStatus.ERROR -> ErrorBlock(onRetryLoad)
                    }
                }
                return Unit
            }
        }
    }
}
