package org.koin.ksp.generated

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.home.data.repository.HomeRepositoryImpl
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import com.zalvazo.notapp.features.home.presentation.component.HomeComponentImpl
import domain.HomeRepository
import home.HomeCallbacks
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ticket.BotOverlayGate

/**
 * Module definition
 */
public val com_zalvazo_notapp_features_home_di_HomeModule: Module
    get() = module {
        single<HomeRepository> { HomeRepositoryImpl(get()) } bind HomeRepository::class
        // Parameters in the order the main menu passes them: context, bot gate, callbacks. Home
        // leaves the bot overlay as it is, so the gate is read but not kept.
        factory<HomeComponent> { (componentContext: ComponentContext, gate: BotOverlayGate, callbacks: HomeCallbacks) ->
            HomeComponentImpl(componentContext, callbacks, get(), get(), get(), get())
        } bind HomeComponent::class
    }
