/*
 * Builds one of four components from a ComponentContext through Koin, with the type picked by an
 * index fixed at construction. This lets a single class serve as four factory lambdas. Each call
 * passes the context as the only Koin parameter.
 */
package com.zalvazo.notapp.features.campaign.di

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

internal class ExploreJoinedComponentFactory(
    private val koin: Koin,
    private val index: Int,
) : (ComponentContext) -> Any {
    override fun invoke(ctx: ComponentContext): Any =
        when (index) {
            0 -> koin.get<ExploreComponent>(parameters = { parametersOf(ctx) })
            1 -> koin.get<JoinedComponent>(parameters = { parametersOf(ctx) })
            2 -> koin.get<EventExploreComponent>(parameters = { parametersOf(ctx) })
            else -> koin.get<EventJoinedComponent>(parameters = { parametersOf(ctx) })
        }
}
