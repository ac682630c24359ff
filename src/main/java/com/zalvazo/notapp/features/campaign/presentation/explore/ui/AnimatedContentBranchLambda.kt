/*
 * Draws the body of an animated content slot for one of three screens, chosen by `branch`: a
 * campaign explore grid (0), an event explore list (1) or a survey result (any other value). The
 * two constructors store the screen's scroll or survey state, an items `State`, callbacks and a
 * component or retry action in untyped fields. `invoke` casts them back to the types its branch
 * expects. It then reads the incoming state's ordinal to show a loading spinner, a network error
 * card with retry, or the loaded content. `isEmpty` is fixed per instance, so a change in
 * emptiness takes a new instance.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui

import actions.ComponentAction

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent
import com.zalvazo.notapp.features.event.presentation.explore.ui.EventExploreRefreshAction
import com.zalvazo.notapp.features.event.presentation.explore.ui.EventExploreState
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyWizardScreen
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlock

import eventlist.EventListContent

import infocards.InfoActionCard
import infocards.InfoNoActionCard

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign
import not.composeapp.generated.resources.campaign_explore_empty_description
import not.composeapp.generated.resources.campaign_explore_empty_title
import not.composeapp.generated.resources.event_explore_empty_description
import not.composeapp.generated.resources.event_explore_empty_title
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry

import org.jetbrains.compose.resources.stringResource

import app.survey.state.Content
import surveystate.SurveyState

import unnamed.NotLoadingIndicator

internal class AnimatedContentBranchLambda : @Composable AnimatedContentScope.(Any?) -> Unit {
    /**
     * Selects the layout in `invoke`: the first constructor always stores 2, and the second stores
     * whatever its caller passes.
     */
    val branch: Int
    val isEmpty: Boolean
    /**
     * Holds a `LazyGridState` for branch 0, a `LazyListState` for branch 1 and a `SurveyState` for
     * the survey branch; `invoke` casts it without checking first.
     */
    val primary: Any?
    val secondary: Any?
    val firstCallback: Function<*>
    /**
     * Holds a function in every branch; its arity differs by branch (two arguments for the grid,
     * one for the list, none for the survey).
     */
    val secondCallback: Function<*>
    /**
     * Holds an `ExploreComponent` or `EventExploreComponent` for the list screens, but the retry
     * lambda for the survey branch.
     */
    val component: Any?

    constructor(
        primary: SurveyState,
        isEmpty: Boolean,
        secondary: Function1<*, *>,
        firstCallback: Function1<*, *>,
        secondCallback: Function0<*>,
        component: Function0<*>,
    ) {
        // Hard-coded because this constructor's argument types only fit the survey branch's casts.
        this.branch = 2
        this.primary = primary
        this.isEmpty = isEmpty
        this.secondary = secondary
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.component = component
    }

    /**
     * Only 0 and 1 reach code matching these parameter types; any other value falls into the
     * survey branch, whose casts expect `SurveyState` and plain functions.
     */
    constructor(
        isEmpty: Boolean,
        primary: ScrollableState,
        secondary: State<*>,
        firstCallback: Function<*>,
        secondCallback: Function<*>,
        component: Any?,
        branch: Int,
    ) {
        this.branch = branch
        this.isEmpty = isEmpty
        this.primary = primary
        this.secondary = secondary
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.component = component
    }

    /**
     * The function casts check only the raw function interface at runtime, since parameter types
     * are erased, so a mismatched argument type surfaces only when the callback is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: AnimatedContentScope, state: Any?) {
        when (branch) {
            0 -> {
                val gridState = primary as LazyGridState
                val itemsState = secondary as State<*>
                val firstAction = firstCallback as (Any?, Any?) -> Unit
                val secondAction = secondCallback as (Any?, Any?) -> Unit
                val exploreComponent = component as ExploreComponent
                val contentState = state as ExploreContentState
                // Ordinals: 0 loading, 1 network error, 2 loaded
                when (contentState.ordinal) {
                    0 -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            NotLoadingIndicator()
                        }
                    }
                    1 -> {
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .padding(horizontal = 24.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            val title = stringResource(Res.string.network_error)
                            val description = stringResource(Res.string.network_error_info)
                            val icon = Res.drawable.info_circle
                            val actionLabel = stringResource(Res.string.retry)
                            // Keyed on the component so recompositions reuse one retry action
                            // object until the component instance changes; the cast below is
                            // needed because `InfoActionCard` takes a `() -> Unit`.
                            val onRetry = remember(exploreComponent) { ComponentAction(exploreComponent, 20) }
                            InfoActionCard(
                                title,
                                description,
                                icon,
                                actionLabel,
                                onRetry as () -> Unit,
                                null,
                            )
                        }
                    }
                    2 -> {
                        // Uses the flag captured at construction, not the current value of
                        // `itemsState`, so this card stays until a new instance is built.
                        if (isEmpty) {
                            Box(
                                modifier = Modifier.fillMaxSize()
                                    .padding(horizontal = 24.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                InfoNoActionCard(
                                    stringResource(Res.string.campaign_explore_empty_title),
                                    stringResource(Res.string.campaign_explore_empty_description),
                                    Res.drawable.campaign,
                                )
                            }
                        } else {
                            // Keys cover every captured value, so the grid keeps one content
                            // lambda across recompositions and rebuilds it only when the items
                            // state, a callback or the component changes.
                            val gridContent = remember(itemsState, firstAction, secondAction, exploreComponent) {
                                i_2(itemsState, firstAction, secondAction, exploreComponent, 11)
                            } as LazyGridScope.() -> Unit
                            // Two fixed columns with 24dp side padding and 16dp gaps give each
                            // cell (width − 64dp) / 2, for example 148dp on a 360dp-wide screen;
                            // the 120dp bottom padding lets the last row scroll that far above the
                            // grid's bottom edge.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier.fillMaxSize(),
                                state = gridState,
                                contentPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 120.dp),
                                reverseLayout = false,
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                content = gridContent,
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val listState = primary as LazyListState
                val itemsState = secondary as State<*>
                val onFirst = firstCallback as (Any?) -> Unit
                val onSecond = secondCallback as (Any?) -> Unit
                val eventComponent = component as EventExploreComponent
                // Must be an `EventExploreState`; the campaign enum is not accepted here even
                // though the ordinals mean the same.
                val eventState = state as EventExploreState
                // Ordinals: 0 loading, 1 network error, 2 loaded
                when (eventState.ordinal) {
                    0 -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            NotLoadingIndicator()
                        }
                    }
                    1 -> {
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .padding(horizontal = 24.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            val title = stringResource(Res.string.network_error)
                            val description = stringResource(Res.string.network_error_info)
                            val icon = Res.drawable.info_circle
                            val actionLabel = stringResource(Res.string.retry)
                            // Remembered per event component, like the campaign retry, so the card
                            // gets the same action object on each recomposition.
                            val onRetry = remember(eventComponent) { EventExploreRefreshAction(eventComponent, 1) }
                            InfoActionCard(
                                title,
                                description,
                                icon,
                                actionLabel,
                                onRetry as () -> Unit,
                                null,
                            )
                        }
                    }
                    2 -> {
                        if (isEmpty) {
                            Box(
                                modifier = Modifier.fillMaxSize()
                                    .padding(horizontal = 24.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                InfoNoActionCard(
                                    stringResource(Res.string.event_explore_empty_title),
                                    stringResource(Res.string.event_explore_empty_description),
                                    Res.drawable.campaign,
                                )
                            }
                        } else {
                            // The component is not captured, so only the items state and the two
                            // callbacks are keys.
                            val listContent = remember(itemsState, onFirst, onSecond) {
                                EventListContent(itemsState, onFirst, onSecond, 20)
                            } as LazyListScope.() -> Unit
                            // Uses a single column with 20dp spacing and a smaller 80dp bottom
                            // padding than the grid's 120dp.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                contentPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 80.dp),
                                reverseLayout = false,
                                verticalArrangement = Arrangement.spacedBy(space = 20.dp),
                                content = listContent,
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Reached for the first constructor's branch value of 2, and for any other value
                // outside 0 and 1.
                val surveyState = primary as SurveyState
                val onSecondary = secondary as (Any?) -> Unit
                val onFirst = firstCallback as (Any?) -> Unit
                val onSecond = secondCallback as () -> Unit
                // Here `component` carries the retry callback itself, so it goes straight to the
                // card without a `remember`.
                val onRetry = component as () -> Unit
                val screen = state as SurveyWizardScreen
                // Ordinals: 0 loading, 1 network error, 2 result
                when (screen.ordinal) {
                    0 -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The box is top-start aligned, but the indicator centers itself,
                            // matching the other loading layouts.
                            NotLoadingIndicator(Modifier.align(Alignment.Center))
                        }
                    }
                    1 -> {
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .padding(horizontal = 24.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            InfoActionCard(
                                stringResource(Res.string.network_error),
                                stringResource(Res.string.network_error_info),
                                Res.drawable.info_circle,
                                stringResource(Res.string.retry),
                                onRetry,
                                null,
                            )
                        }
                    }
                    2 -> {
                        // If the survey state is not `Content`, `invoke` returns and the result
                        // state draws nothing; since `primary` is a `val`, this lasts for this
                        // instance.
                        val content = surveyState as? Content
                            ?: return
                        val result = content.result
                        // Passes the stored `isEmpty` flag and the three survey callbacks through
                        // unchanged; the block fills the whole slot.
                        ResultBlock(
                            result,
                            isEmpty,
                            onSecondary,
                            onFirst,
                            onSecond,
                            Modifier.fillMaxSize(),
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
