/*
 * Registers a Koin factory that builds the main menu component from three caller-supplied
 * parameters, one dependency resolved at once, and a list of builder lambdas. Each lambda captures
 * the global Koin instance. When the menu invokes one, it resolves a component with the lambda's
 * arguments forwarded as injected parameters, so those screens are created on demand rather than
 * together with the menu.
 */
package org.koin.ksp.generated

import com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuComponentImpl
import app.mainmenu.slotconfig.MainMenuComponent
import modules.MainMenuModule
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.mp.KoinPlatform

/**
 * Ignores its receiver and returns a newly built Module on each call.
 */
public fun MainMenuModule.getModule(): Module = getCom_not_notapp_features_mainmenu_di_MainMenuModule()

private fun Module.declareMainMenuModule() {
    // Captured by the factory lambda, so every menu component is built through this one instance.
    val mainMenuModule = MainMenuModule()
    // Each request creates a new component with new lambdas, and the caller must pass three
    // parameters, because the creator reads the first three by position.
    factory { mainMenuModule.createMainMenuComponent(this, it) }.bind(MainMenuComponent::class)
}

public fun getCom_not_notapp_features_mainmenu_di_MainMenuModule(): Module =
        module(createdAtStart = false) { declareMainMenuModule() }

// Injected parameters are read by position: context, onLogout, onExitApp.
private fun MainMenuModule.createMainMenuComponent(it: Scope, p: ParametersHolder): MainMenuComponent {
    // Taken from the global platform holder rather than the scope argument, so the lambdas keep
    // using this container after the factory returns. The type each koin.get resolves is inferred
    // from what it fills: the MainMenuComponentImpl parameter, or the lambda's declared return
    // type.
    val koin = KoinPlatform.getKoin()
    // The second argument is resolved now. Each lambda resolves its target only when invoked,
    // passing all of its arguments as the injected parameters, in the order that the feature's
    // definition reads them. Context comes first, and onLogout and onExitApp come last.
    return MainMenuComponentImpl(p.component1(), koin.get(),
        { ctx, onSendTicket, onShowSentTickets -> koin.get(parameters = { parametersOf(ctx, onSendTicket, onShowSentTickets) }) },
        { ctx, gate, callbacks -> koin.get(parameters = { parametersOf(ctx, gate, callbacks) }) },
        { ctx, gate, walletSeed, onOpenWallet -> koin.get(parameters = { parametersOf(ctx, gate, walletSeed, onOpenWallet) }) },
        { ctx, gate, onOpenBuyNotCoin, onOpenCategoryInfoSheet -> koin.get(parameters = { parametersOf(ctx, gate, onOpenBuyNotCoin, onOpenCategoryInfoSheet) }) },
        { ctx, gate, onOpenProfile, onOpenBuyNotCoin -> koin.get(parameters = { parametersOf(ctx, gate, onOpenProfile, onOpenBuyNotCoin) }) },
        { ctx, gate, onLogout -> koin.get(parameters = { parametersOf(ctx, gate, onLogout) }) },
        { ctx, gate, onOpenProfile -> koin.get(parameters = { parametersOf(ctx, gate, onOpenProfile) }) },
        { ctx, gate, onOpenBuyNotCoin -> koin.get(parameters = { parametersOf(ctx, gate, onOpenBuyNotCoin) }) },
        { ctx, onClose, onAccepted -> koin.get(parameters = { parametersOf(ctx, onClose, onAccepted) }) },
        { ctx, onClose -> koin.get(parameters = { parametersOf(ctx, onClose) }) },
        { ctx, onClose -> koin.get(parameters = { parametersOf(ctx, onClose) }) },
        { ctx, onClose -> koin.get(parameters = { parametersOf(ctx, onClose) }) },
        { ctx, onClose, initialAmount, onStartPayment -> koin.get(parameters = { parametersOf(ctx, onClose, initialAmount, onStartPayment) }) },
        { ctx, amounts, paymentId, ok, onClose -> koin.get(parameters = { parametersOf(ctx, amounts, paymentId, ok, onClose) }) },
        p.component2(), p.component3())
}
