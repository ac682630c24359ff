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

public fun MainMenuModule.getModule(): Module = getCom_not_notapp_features_mainmenu_di_MainMenuModule()

private fun Module.declareMainMenuModule() {
    val mainMenuModule = MainMenuModule()
    // Each lookup builds a new component.
    factory { mainMenuModule.createMainMenuComponent(this, it) }.bind(MainMenuComponent::class)
}

public fun getCom_not_notapp_features_mainmenu_di_MainMenuModule(): Module =
        module(createdAtStart = false) { declareMainMenuModule() }

// Injected parameters are read by position: context, onLogout, onExitApp.
private fun MainMenuModule.createMainMenuComponent(it: Scope, p: ParametersHolder): MainMenuComponent {
    // Lookups go to the global Koin instance, not to the requesting scope it.
    val koin = KoinPlatform.getKoin()
    // The second argument is resolved now. Each lambda resolves its target only when invoked,
    // passing its one argument as the sole injected parameter. Context comes first, and onLogout
    // and onExitApp come last.
    return MainMenuComponentImpl(p.component1(), koin.get(), { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, { koin.get(parameters = { parametersOf(it) }) }, p.component2(), p.component3())
}
