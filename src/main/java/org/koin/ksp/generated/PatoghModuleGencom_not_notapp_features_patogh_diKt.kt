/*
 * Registers the Patogh feature's dependencies in a Koin module and exposes it through
 * DependencyHolder. The repository is shared, while the use cases, mapper and component are built
 * fresh on each lookup. Each get() is filled from the container by the type the constructor
 * expects. The property getter builds a new Module on every read.
 */
package org.koin.ksp.generated

import action.OpenWalletAction
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.patogh.data.repository.PatoghRepositoryImpl
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponentImpl
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletSeed
import ticket.BotOverlayGate
import mapper.PatoghSectionMapper
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import patoghmodule.DependencyHolder
import repository.PatoghRepository
import usecase.GetPatoghFeed
import usecase.GetPatoghWallet

/**
 * Module definition
 */
public val com_zalvazo_notapp_features_patogh_di_PatoghModule: Module
    get() = module {
        val moduleInstance = DependencyHolder()
        // This is a single, so it is created on its first lookup and then reused by every use case
        // that resolves PatoghRepository.
        single<PatoghRepository> { PatoghRepositoryImpl(get()) } bind PatoghRepository::class
        // This is a factory, so each injection gets a new GetPatoghFeed.
        factory<GetPatoghFeed> { GetPatoghFeed(get()) } bind GetPatoghFeed::class
        factory<GetPatoghWallet> { GetPatoghWallet(get()) } bind GetPatoghWallet::class
        factory<PatoghSectionMapper> { PatoghSectionMapper() } bind PatoghSectionMapper::class
        // Koin matches the four parameters by position, so callers must pass them in this order to
        // parametersOf. walletSeed may be null.
        factory<PatoghComponent> { (componentContext: ComponentContext, gate: BotOverlayGate, walletSeed: PatoghWalletSeed?, onOpenWallet: OpenWalletAction) ->
            // The gate is read from the parameters but not passed to the component.
            PatoghComponentImpl(
                componentContext,
                get(),
                get(),
                get(),
                get(),
                get(),
                walletSeed,
                onOpenWallet,
            )
        } bind PatoghComponent::class
    }

/**
 * Get loaded module
 */
public val DependencyHolder.module: Module
    get() = com_zalvazo_notapp_features_patogh_di_PatoghModule
