/*
 * Wires the tickets feature. One HTTP-backed TicketRepository and one SupportMessages are singles
 * shared by everything here. The two use cases and two screen components are factories, built
 * fresh on every lookup. Use cases take the shared repository from the scope. Each component
 * combines two caller-supplied parameters, a ComponentContext at index 0 and a close callback at
 * index 1, with collaborators resolved from the scope.
 */
package org.koin.ksp.generated

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.tickets.data.repository.HttpTicketRepository
import com.zalvazo.notapp.features.tickets.data.repository.JsonSupportMessages
import com.zalvazo.notapp.features.tickets.di.LoadTicketScriptsBlock
import com.zalvazo.notapp.features.tickets.di.TicketsDiModule
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponentImpl
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponentImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import app.support.SupportMessages
import tickets.TicketRepository
import usecase.GetSentTicketsUseCase
import usecase.SendTicketUseCase

val TicketsDiModule.`module`: Module
  get() = com_zalvazo_notapp_features_tickets_di_TicketsModule

/**
 * Each read builds a new Module and a new TicketsDiModule, the same way as the session module.
 */
public val com_zalvazo_notapp_features_tickets_di_TicketsModule: Module
  get() = module(moduleDeclaration = {
    val __holder: TicketsDiModule = TicketsDiModule()
    single<TicketRepository>(definition = { __holder.createTicketRepository(this, it) }) bind TicketRepository::class
    single<SupportMessages>(definition = { __holder.createSupportMessages(this, it) }) bind SupportMessages::class
    factory<SendTicketUseCase>(definition = { __holder.createSendTicketUseCase(this, it) }) bind SendTicketUseCase::class
    factory<GetSentTicketsUseCase>(definition = { __holder.createGetSentTicketsUseCase(this, it) }) bind GetSentTicketsUseCase::class
    factory<TicketsComponent>(definition = { __holder.createTicketsComponent(this, it) }) bind TicketsComponent::class
    factory<SentTicketsComponent>(definition = { __holder.createSentTicketsComponent(this, it) }) bind SentTicketsComponent::class
  })

/**
 * HttpClient must be registered elsewhere in the container. It is resolved only when the
 * repository is first requested, and the repository is exposed under TicketRepository.
 */
internal fun TicketsDiModule.`createTicketRepository`(
  scope: Scope,
  parameters: ParametersHolder,
): HttpTicketRepository = HttpTicketRepository(scope.get<HttpClient>(HttpClient::class, null, null))

internal fun TicketsDiModule.`createSupportMessages`(
  scope: Scope,
  parameters: ParametersHolder,
): SupportMessages {
  // runBlocking holds the resolving thread until the ticket scripts have loaded. Because this
  // binding is a single, that wait happens once, on first resolution, and every later caller gets
  // the same JsonSupportMessages.
  val scripts: String = runBlocking<String>(block = LoadTicketScriptsBlock())
  return JsonSupportMessages(scripts)
}

/**
 * A factory creates a new use case per lookup, but each one wraps the same single
 * TicketRepository.
 */
internal fun TicketsDiModule.`createSendTicketUseCase`(
  scope: Scope,
  parameters: ParametersHolder,
): SendTicketUseCase = SendTicketUseCase(scope.get<TicketRepository>(TicketRepository::class, null, null))

internal fun TicketsDiModule.`createGetSentTicketsUseCase`(
  scope: Scope,
  parameters: ParametersHolder,
): GetSentTicketsUseCase = GetSentTicketsUseCase(scope.get<TicketRepository>(TicketRepository::class, null, null))

internal fun TicketsDiModule.`createTicketsComponent`(
  scope: Scope,
  parameters: ParametersHolder,
): TicketsComponentImpl {
  // Callers must pass parameters in this order, for example parametersOf(componentContext,
  // onClose). Each element is checked against the expected class at its index.
  val `componentContext`: ComponentContext = parameters.elementAt<ComponentContext>(0, ComponentContext::class)
  // Function0 matches only a function with no arguments, so the callback must be a zero-argument
  // lambda.
  val `onClose`: () -> Unit = parameters.elementAt<() -> Unit>(1, Function0::class)
  // The first component built may block while the SupportMessages single loads its scripts. Later
  // components reuse that instance.
  return TicketsComponentImpl(componentContext, scope.get<SupportMessages>(SupportMessages::class, null, null), scope.get<SendTicketUseCase>(SendTicketUseCase::class, null, null), onClose)
}

internal fun TicketsDiModule.`createSentTicketsComponent`(
  scope: Scope,
  parameters: ParametersHolder,
): SentTicketsComponentImpl {
  // This uses the same parameter order as TicketsComponent, index 0 for the context and index 1
  // for onClose.
  val `componentContext`: ComponentContext = parameters.elementAt<ComponentContext>(0, ComponentContext::class)
  val `onClose`: () -> Unit = parameters.elementAt<() -> Unit>(1, Function0::class)
  // Only the sent-tickets use case is injected. This component does not need SupportMessages, so
  // building it never waits on script loading.
  return SentTicketsComponentImpl(componentContext, scope.get<GetSentTicketsUseCase>(GetSentTicketsUseCase::class, null, null), onClose)
}
