/*
 * Runs a navigation stack with the home screen at the bottom and survey wizard screens pushed on
 * top of it. Every stack change recomputes canGoBack and holds the bot overlay gate only while a
 * survey is the active child. The gate is released once home is back on top, or when the lifecycle
 * is destroyed. The home child is kept in homeRef so that survey callbacks and payment success can
 * refresh it, and surveyCompleted stops one survey run from refreshing home twice.
 */
package com.zalvazo.notapp.features.noting.presentation.component

import buynotcoin.BuyNotCoinRequest
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponent
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponentImpl
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import ticket.BotOverlayGate
import survey.cache.SurveySessionStore
import usecase.GetNotingHome
import usecase.PurchaseNotingEntry
import kotlinx.coroutines.launch

class NotingComponentImpl(
    componentContext: ComponentContext,
    @JvmField internal val botOverlayGate: BotOverlayGate,
    private val getNotingHome: GetNotingHome,
    private val purchaseNotingEntry: PurchaseNotingEntry,
    private val surveySessionStore: SurveySessionStore,
    private val onOpenBuyNotCoin: (BuyNotCoinRequest) -> Unit,
    private val onOpenCategoryInfoSheet: () -> Unit,
    private val surveyWizardFactory: (
        ComponentContext,
        Boolean,
        () -> Unit,
        () -> Unit,
        () -> Unit,
    ) -> SurveyComponent,
) : NotingComponent, ComponentContext by componentContext {

    /**
     * Set each time the home child is created and null before that, so the refresh calls made
     * through it are skipped until home exists.
     */
    private var homeRef: NotingHomeComponent? = null
    /**
     * Set by onSurveyCompleted and cleared by openSurvey and by the close callback, so each survey
     * run triggers exactly one home refresh.
     */
    private var surveyCompleted = false
    // The gate and this flag are fields that NotingLifecycleCallbacks, R8's copy of the destroy
    // callback below, reads.
    @JvmField internal var overlayGateApplied = false

    private val nav = StackNavigation<NotingConfig>()

    private val scope = coroutineScope()

    /**
     * The stack starts with only HomeConfig, and with handleBackButton set, the system back press
     * pops surveys off the stack.
     */
    private val stack: Value<ChildStack<NotingConfig, NotingChild>> =
        childStack(
            source = nav,
            serializer = NotingConfig.Companion.serializer(),
            initialConfiguration = HomeConfig.INSTANCE,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    private val _canGoBack = MutableValue(false)
    override val canGoBack: Value<Boolean> = _canGoBack

    override fun getChildStack(): Value<ChildStack<NotingConfig, NotingChild>> = stack

    /**
     * The two calls after subscribe apply the current stack directly. updateOverlayVisibility only
     * acts when surveyOnTop and overlayGateApplied disagree, so running it more than once for the
     * same stack acquires nothing extra.
     */
    init {
        stack.subscribe { stack ->
            _canGoBack.value = stack.active.configuration != HomeConfig.INSTANCE
            updateOverlayVisibility(stack)
        }
        _canGoBack.value = stack.value.active.configuration != HomeConfig.INSTANCE
        updateOverlayVisibility(stack.value)

        // The overlay gate must not stay held once the component is gone.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            if (overlayGateApplied) { botOverlayGate.release(); overlayGateApplied = false }
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        if (overlayGateApplied) { botOverlayGate.release(); overlayGateApplied = false }
                    }
                },
            )
        }
    }

    private fun createChild(
        config: NotingConfig,
        ctx: ComponentContext,
    ): NotingChild = when (config) {
        is HomeConfig -> {
            // The callbacks open a fresh survey, open a survey marked alreadyDone, clear the
            // cached survey session, and open the coin purchase with an optional amount.
            val homeComponent = NotingHomeComponentImpl(
                ctx,
                getNotingHome,
                purchaseNotingEntry,
                { openSurvey(false) },
                { openSurvey(true) },
                { clearSurveyCache() },
                { amount: Int? -> onOpenBuyNotCoin.invoke(BuyNotCoinRequest(amount)) },
            )
            homeRef = homeComponent
            HomeChild(homeComponent)
        }

        else -> {
            // Every config that is not HomeConfig is cast to SurveyWizardConfig, and the cast
            // throws for any other subtype.
            SurveyWizardChild(
                component = surveyWizardFactory(
                    ctx,
                    (config as SurveyWizardConfig).alreadyDone,
                    onOpenCategoryInfoSheet,
                    {
                        // This is the close callback: it pops back toward home and refreshes home
                        // unless a completion just did so.
                        nav.pop()
                        // A completed survey has already refreshed the home screen.
                        if (!surveyCompleted) homeRef?.refresh()
                        surveyCompleted = false
                    },
                    ::onSurveyCompleted,
                ),
            )
        }
    }

    private fun clearSurveyCache() {
        // The store is cleared inside the lifecycle coroutine scope, so the work does not outlive
        // this component.
        scope.launch {
            surveySessionStore.clear()
        }
    }

    /**
     * Pushing a survey finds surveyOnTop true and the flag false, so the gate is acquired once.
     * Pushing a second survey changes nothing. Popping back to home finds surveyOnTop false and
     * the flag true, so the gate is released.
     */
    private fun updateOverlayVisibility(stack: ChildStack<*, NotingChild>) {
        val surveyOnTop = stack.active.instance is SurveyWizardChild
        if (surveyOnTop && !overlayGateApplied) {
            botOverlayGate.acquire()
            overlayGateApplied = true
        } else if (!surveyOnTop && overlayGateApplied) {
            botOverlayGate.release()
            overlayGateApplied = false
        }
    }

    /**
     * Unlike onBack, this does not read canGoBack. It drops the top entry only when more than one
     * entry exists, so home is never removed.
     */
    fun closeSurvey() {
        nav.navigate { stack ->
            if (stack.size > 1) stack.dropLast(1) else stack
        }
    }

    private fun onSurveyCompleted() {
        surveyCompleted = true
        homeRef?.refresh()
    }

    override fun onBack() {
        // Popping only when home is not on top keeps the stack from ever being emptied.
        if (_canGoBack.value) nav.pop()
    }

    override fun onPaymentSuccess() {
        homeRef?.refresh()
    }

    override fun openSurvey(alreadyDone: Boolean) {
        // Resetting the flag stops an earlier completion from suppressing the refresh that follows
        // this run.
        surveyCompleted = false
        nav.push(SurveyWizardConfig(alreadyDone))
    }
}
