/*
 * Registers the event feature's Koin definitions and the factory functions they call. An
 * HttpClient taken from the container feeds one EventRemoteRepository, registered as
 * TicketRepository. Four use cases each wrap that shared repository, and the screen components
 * take those use cases plus arguments supplied at the call site. The root EventComponent receives
 * lambdas that later ask the global Koin for each child component. Each child is therefore built
 * only when its lambda runs, and the argument order in each lambda must match the destructuring in
 * the matching create function.
 */
package org.koin.ksp.generated

import app.events2.TicketRepository
import app.events2.EventMessageResolver

import app.event.config.EventComponent

import app.deeplink.LinkNavigator

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.event.data.repository.JsonTextReader
import com.zalvazo.notapp.features.event.data.repository.EventRemoteRepository
import com.zalvazo.notapp.features.event.di.EventDiModule
import com.zalvazo.notapp.features.event.data.repository.loadEventScript
import com.zalvazo.notapp.features.event.domain.usecase.EventJoinUseCase
import com.zalvazo.notapp.features.event.domain.usecase.EventListUseCase
import com.zalvazo.notapp.features.event.domain.usecase.EventTicketUseCase
import com.zalvazo.notapp.features.event.domain.usecase.TicketCheckUseCase
import com.zalvazo.notapp.features.event.presentation.component.EventComponentImpl
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailCallbacks
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponentImpl
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent
import com.zalvazo.notapp.features.event.presentation.explore.component.ExploreEventComponentImpl
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent
import com.zalvazo.notapp.features.event.presentation.join.component.JoinEventComponentImpl
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent
import com.zalvazo.notapp.features.event.presentation.joined.component.JoinedEventComponentImpl
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponentImpl

import io.ktor.client.HttpClient

import kotlinx.coroutines.runBlocking

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.mp.KoinPlatform

import ticket.BotOverlayGate
import app.eventticket.EventTicketArgs
import com.zalvazo.notapp.core.data.session.SessionStore
import buynotcoin.BuyNotCoinRequest

/**
 * Exposes the module through the EventDiModule type. The receiver itself is not used, because
 * configureEventModule creates its own EventDiModule instance.
 */
public val EventDiModule.module: Module get() = com_zalvazo_notapp_features_event_di_EventModule

// A new module instance is built on every access.
public val com_zalvazo_notapp_features_event_di_EventModule: Module get() = module { configureEventModule() }

/**
 * The EventDiModule created here is captured by every definition lambda below, so all of them call
 * into the same instance for this module build.
 */
private fun Module.configureEventModule() {
    val eventDiModule = EventDiModule()

    // Koin creates this single on the first request and returns that same instance afterwards.
    // Every use case below therefore shares one EventRemoteRepository and its HttpClient.
    single<TicketRepository> {
        eventDiModule.createEventRepository(this, it)
    } bind TicketRepository::class

    // This is also a single, so the blocking script load in createEventScriptRepository runs at
    // most once per container rather than once per join screen.
    single<EventMessageResolver> {
        eventDiModule.createEventScriptRepository(this, it)
    } bind EventMessageResolver::class

    // Use cases and components are factories, so each get builds a fresh object while the
    // TicketRepository inside stays the shared single. Here createGetExploreEventsUseCase returns
    // the EventJoinUseCase that the explore component consumes.
    factory<EventJoinUseCase> {
        eventDiModule.createGetExploreEventsUseCase(this, it)
    } bind EventJoinUseCase::class

    factory<EventTicketUseCase> {
        eventDiModule.createGetJoinedEventsUseCase(this, it)
    } bind EventTicketUseCase::class

    factory<EventListUseCase> {
        eventDiModule.createGetEventDetailUseCase(this, it)
    } bind EventListUseCase::class

    factory<TicketCheckUseCase> {
        eventDiModule.createJoinEventUseCase(this, it)
    } bind TicketCheckUseCase::class

    // Component factories read their arguments from the ParametersHolder passed as it. They must
    // be resolved with parametersOf, because a plain get fails when the create function
    // destructures the missing values.
    factory<EventExploreComponent> {
        eventDiModule.createExploreEventComponent(this, it)
    } bind EventExploreComponent::class

    factory<EventJoinedComponent> {
        eventDiModule.createJoinedEventComponent(this, it)
    } bind EventJoinedComponent::class

    // Expects parametersOf(componentContext, botOverlayGate, onOpenBuyNotCoin) in that order, as
    // destructured in createEventComponent.
    factory<EventComponent> {
        eventDiModule.createEventComponent(this, it)
    } bind EventComponent::class

    factory<EventDetailComponent> {
        eventDiModule.createEventDetailComponent(this, it)
    } bind EventDetailComponent::class

    factory<EventJoinComponent> {
        eventDiModule.createJoinEventComponent(this, it)
    } bind EventJoinComponent::class

    factory<EventTicketComponent> {
        eventDiModule.createEventTicketComponent(this, it)
    } bind EventTicketComponent::class
}
/**
 * The parameters are ignored here. HttpClient must be registered in another module loaded into the
 * same container, or resolution fails at this get.
 */
private fun EventDiModule.createEventRepository(scope: Scope, holderWithArguments: ParametersHolder): TicketRepository {
                val client = scope.get<HttpClient>()
                return EventRemoteRepository(client)
            }
private fun EventDiModule.createEventComponent(scope: Scope, holderWithArguments: ParametersHolder): EventComponent {
                // Destructuring reads parameters by position and casts each one to its declared
                // type. Koin throws at resolution if the arguments arrive in another order or if
                // fewer than three are passed.
                val (componentContext: ComponentContext, botOverlayGate: BotOverlayGate, onOpenBuyNotCoin: (BuyNotCoinRequest) -> Unit) = holderWithArguments
                // Child components are resolved lazily from the global Koin instance.
                val koin = KoinPlatform.getKoin()
                // Each lambda forwards its arguments to parametersOf in exactly the order the
                // target create function destructures them. For example, the join lambda passes
                // (childContext, eventId, eventName, onClose, onSuccess) to match
                // createJoinEventComponent. The child types are factories, so calling a lambda
                // twice yields two separate components.
                return EventComponentImpl(
                    componentContext,
                    botOverlayGate,
                    { childContext: ComponentContext ->
                        koin.get<EventExploreComponent> { parametersOf(childContext) }
                    },
                    { childContext: ComponentContext ->
                        koin.get<EventJoinedComponent> { parametersOf(childContext) }
                    },
                    { childContext: ComponentContext, eventId: Long, callbacks: EventDetailCallbacks ->
                        koin.get<EventDetailComponent> { parametersOf(childContext, eventId, callbacks) }
                    },
                    { childContext: ComponentContext, args: EventTicketArgs ->
                        koin.get<EventTicketComponent> { parametersOf(childContext, args) }
                    },
                    { childContext: ComponentContext, eventId: Long, eventName: String?, onClose: () -> Unit, onSuccess: () -> Unit ->
                        koin.get<EventJoinComponent> { parametersOf(childContext, eventId, eventName, onClose, onSuccess) }
                    },
                    onOpenBuyNotCoin
                )
            }
private fun EventDiModule.createEventDetailComponent(scope: Scope, holderWithArguments: ParametersHolder): EventDetailComponent {
                // The caller supplies eventId and callbacks. The detail screen gets its data
                // through EventListUseCase, which createGetEventDetailUseCase builds over the
                // shared repository.
                val (componentContext: ComponentContext, eventId: Long, callbacks: EventDetailCallbacks) = holderWithArguments
                val p0 = scope.get<EventListUseCase>()
                // LinkNavigator is also resolved from outside this module.
                val p1 = scope.get<LinkNavigator>()
                return EventDetailComponentImpl(
                    componentContext,
                    eventId,
                    p0,
                    p1,
                    callbacks
                )
            }
private fun EventDiModule.createJoinEventComponent(scope: Scope, holderWithArguments: ParametersHolder): EventJoinComponent {
                // eventName may be null. The orEmpty call below turns null into "", so
                // JoinEventComponentImpl always receives a non-null name.
                val (componentContext: ComponentContext, eventId: Long, eventName: String?, onClose: () -> Unit, onSuccess: () -> Unit) = holderWithArguments
                // createJoinEventUseCase builds the TicketCheckUseCase, and the resolver is the
                // shared JsonTextReader single.
                val p1 = scope.get<TicketCheckUseCase>()
                val p2 = scope.get<EventMessageResolver>()
                return JoinEventComponentImpl(
                    componentContext,
                    eventId,
                    eventName.orEmpty(),
                    p1,
                    p2,
                    onClose,
                    onSuccess
                )
            }
private fun EventDiModule.createEventTicketComponent(scope: Scope, holderWithArguments: ParametersHolder): EventTicketComponent {
                // SessionStore and LinkNavigator come from other modules. args arrives second in
                // parametersOf but is passed last to EventTicketComponentImpl.
                val (componentContext: ComponentContext, args: EventTicketArgs) = holderWithArguments
                val p0 = scope.get<SessionStore>()
                val p1 = scope.get<LinkNavigator>()
                return EventTicketComponentImpl(
                    componentContext,
                    p0,
                    p1,
                    args
                )
            }
/**
 * Whichever thread first asks for EventMessageResolver waits inside runBlocking until
 * loadEventScript finishes. An exception thrown by the load surfaces from that get call.
 */
private fun EventDiModule.createEventScriptRepository(scope: Scope, holderWithArguments: ParametersHolder): EventMessageResolver {
                // Scripts are loaded once, blocking, when the single is first created.
                val json = runBlocking { loadEventScript() }
                return JsonTextReader(json)
            }
/**
 * All four use-case creators ignore their parameters and wrap the same TicketRepository single.
 * They differ only in which use case class they return.
 */
private fun EventDiModule.createJoinEventUseCase(scope: Scope, holderWithArguments: ParametersHolder): TicketCheckUseCase {
                val p0 = scope.get<TicketRepository>()
                return TicketCheckUseCase(p0)
            }
private fun EventDiModule.createGetJoinedEventsUseCase(scope: Scope, holderWithArguments: ParametersHolder): EventTicketUseCase {
                val p0 = scope.get<TicketRepository>()
                return EventTicketUseCase(p0)
            }
private fun EventDiModule.createGetExploreEventsUseCase(scope: Scope, holderWithArguments: ParametersHolder): EventJoinUseCase {
                val p0 = scope.get<TicketRepository>()
                return EventJoinUseCase(p0)
            }
private fun EventDiModule.createGetEventDetailUseCase(scope: Scope, holderWithArguments: ParametersHolder): EventListUseCase {
                val p0 = scope.get<TicketRepository>()
                return EventListUseCase(p0)
            }
/**
 * Requires one parameter, the ComponentContext, which the explore lambda in createEventComponent
 * passes as childContext.
 */
private fun EventDiModule.createExploreEventComponent(scope: Scope, holderWithArguments: ParametersHolder): EventExploreComponent {
                val (componentContext: ComponentContext) = holderWithArguments
                val p1 = scope.get<EventJoinUseCase>()
                return ExploreEventComponentImpl(
                    componentContext,
                    p1
                )
            }
/**
 * Like the explore creator, this takes only the ComponentContext from the joined lambda in
 * createEventComponent. It pairs that context with a fresh EventTicketUseCase.
 */
private fun EventDiModule.createJoinedEventComponent(scope: Scope, holderWithArguments: ParametersHolder): EventJoinedComponent {
                val (componentContext: ComponentContext) = holderWithArguments
                val p1 = scope.get<EventTicketUseCase>()
                return JoinedEventComponentImpl(
                    componentContext,
                    p1
                )
            }
