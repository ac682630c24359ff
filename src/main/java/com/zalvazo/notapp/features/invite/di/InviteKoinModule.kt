package com.zalvazo.notapp.features.invite.di

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.invite.data.repository.InviteValidateRepositoryImpl
import com.zalvazo.notapp.features.invite.data.repository.JsonStringArrayReader
import com.zalvazo.notapp.features.invite.domain.usecase.RedeemInviteUseCase
import com.zalvazo.notapp.features.invite.domain.usecase.UseCaseModule
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterInviteCodeComponentImpl
import domain.InviteRepository
import domain.InviteScripts
import kotlinx.coroutines.runBlocking
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The invite-code wizard's definitions. Its component takes, in order, the context, the close
 * callback and the callback run after a code was accepted.
 */
val inviteModule: Module = module {
    single<InviteRepository> { InviteValidateRepositoryImpl(get()) }
    // The script is read once, on first use.
    single<InviteScripts> { JsonStringArrayReader(runBlocking { InviteLoadSuspendLambda()(this) }) }
    factory { UseCaseModule() }
    factory { RedeemInviteUseCase(get()) }
    factory<EnterComponent> { params ->
        EnterInviteCodeComponentImpl(
            params.elementAt<ComponentContext>(0, ComponentContext::class),
            get(),
            get(),
            get(),
            params.elementAt<() -> Unit>(1, Function0::class),
            params.elementAt<() -> Unit>(2, Function0::class),
        )
    }
}
