/*
 * Packs a composable call and its two captured arguments into one function object of (Composer,
 * Int), so a single class can serve as the restart or content lambda for many different
 * composables. The constructor stores the captured values. invoke casts the two runtime arguments,
 * picks a branch by caseId, and casts first and second to the types that branch needs. Most
 * branches re-invoke a screen or section composable with rebuilt changed flags and fall through to
 * return Unit. The rest hand the stored values and the incoming changed value to another function
 * and return its result directly.
 */
package app.ui.compose

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalContext
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.campaign.card.CampaignStatusRow
import app.campaign.joined.JoinedCampaignInfo
import app.campaign.model2.JoinedCampaignItem
import app.home.HomeNoting
import app.home2.HomeImageSliderItem
import wallet.parts.PanelComponent
import app.panel.bonusSection
import app.panel.campaignSection
import app.panel.model.BonusSectionItem
import app.panel.model.CampaignSectionItem
import app.profile.Profile
import app.profile.card.profileStatusCardActive
import app.profile.home.ProfileHomeLoadedContent
import app.support.model.SentTicketItem
import app.support.ui.sentTicketListItem
import app.ui.label.DotLabel
import app.ui.state.ProfileUiState
import com.arkivanov.decompose.extensions.compose.stack.ChildrenKt
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.BirthdatePicker
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.JoinedCampaignSection
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.JoinedInfoRow
import com.zalvazo.notapp.features.event.presentation.joined.component.JoinedEventsComponent
import com.zalvazo.notapp.features.event.presentation.joined.ui.JoinedEventsScreen
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeImageSliderItemCard
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeNotingCenterContent
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.TopBottomGradient
import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponent
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.ErrorBlock
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.SuccessBlock
import org.koin.compose.KoinApplicationKt
import org.koin.compose.scope.KoinScopeKt
import org.koin.core.KoinApplication
import org.koin.core.scope.Scope

/**
 * Composable restart and content lambdas taking a [Composer] and changed flags, selected by [caseId].
 */
class LambdaWrapper(
        val first: Any?,
        val changedFlags: Int,
        val second: Any?,
        val caseId: Int
    ) : (Any?, Any?) -> Any? {

        /**
         * Takes second before changedFlags and only reorders them for the primary constructor, so
         * both orders build the same object; the overloads do not clash because the Int sits in a
         * different position in each signature.
         */
        constructor(first: Any?, second: Any?, changedFlags: Int, caseId: Int) :
            this(first, changedFlags, second, caseId)

        /**
         * p1 must be a Composer and p2 an Int, otherwise the casts throw ClassCastException before
         * any branch runs. Each branch either returns its own result at once or falls out of the
         * when into the trailing run block.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val composer = p1 as Composer
            val changed = p2 as Int

            // caseId is fixed at construction, so one instance always runs the same branch. Ids 0
            // through 28 are matched explicitly, and every other value, negative ones included,
            // falls to the else branch.
            when (this.caseId) {
                // Branches of this shape ignore the incoming changed value and rebuild flags from
                // the stored changedFlags. The or 1 sets bit 0 before updateChangedFlags, so a
                // stored 4 becomes 5. In Compose's flag convention, bit 0 forces the re-invoked
                // composable to run rather than skip.
                0 ->
                    (this.first as CampaignDetailComponent).CampaignDetailScreen(
                        this.second as () -> Any?,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // first must be a RowScope because DotLabel is called as an extension on it, and
                // the Long value travels in second.
                1 ->
                    (this.first as RowScope).DotLabel(
                        this.second as Long,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // Like cases 5, 18, 22 and 26, the data item rides in first as the receiver and
                // the Modifier in second.
                2 ->
                    (this.first as JoinedCampaignItem).CampaignStatusRow(
                        this.second as Modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // Unlike the restart branches, this one forwards the raw changedFlags and the
                // caller's changed value unmodified, and returns whatever the callee returns
                // instead of Unit. Cases 6 through 15 and 27 follow the same pattern with
                // different argument orders.
                3 ->
                    return KoinApplicationKt.g(
                        this.first as KoinApplication,
                        this.second as (Any?, Any?) -> Any?,
                        this.changedFlags,
                        composer,
                        changed
                    )

                // Here first is the UI state used as receiver and second is the component, the
                // reverse of case 0, where the component itself is the receiver.
                4 ->
                    (this.first as ProfileUiState).ProfileHomeLoadedContent(
                        this.second as ProfileHomeComponent,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                5 ->
                    (this.first as Profile).profileStatusCardActive(
                        this.second as Modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // second is passed uncast, so any value is accepted here; only first must be a
                // Transition.
                6 ->
                    return Transition.a(
                        this.first as Transition<*>,
                        this.second,
                        this.changedFlags,
                        composer,
                        changed,
                    )

                7 ->
                    return ContextMenuScope.b(
                        this.first as ContextMenuScope,
                        this.second as ContextMenuColors,
                        this.changedFlags,
                        composer,
                        changed
                    )

                // changedFlags is passed ahead of the uncast second value here, unlike the
                // neighbouring branches where it follows second.
                8 ->
                    return LazyLayoutItemContentFactoryKt.b(
                        this.first as LazyLayoutItemProvider,
                        this.changedFlags,
                        this.second,
                        composer,
                        changed,
                    )

                // Cases 9, 10 and 11 call into the same class but differ in what first holds: a
                // single ProvidedValue, an array of them, or a CompositionLocalContext. Each
                // carries a two-argument lambda in second.
                9 ->
                    return CompositionLocalKt.a(
                        this.first as ProvidedValue<*>,
                        this.second as (Any?, Any?) -> Any?,
                        this.changedFlags,
                        composer,
                        changed
                    )

                10 ->
                    return CompositionLocalKt.c(
                        this.first as Array<ProvidedValue<*>>,
                        this.second as (Any?, Any?) -> Any?,
                        this.changedFlags,
                        composer,
                        changed
                    )

                11 ->
                    return CompositionLocalKt.b(
                        this.first as CompositionLocalContext,
                        this.second as (Any?, Any?) -> Any?,
                        this.changedFlags,
                        composer,
                        changed
                    )

                12 ->
                    return ComposableLambdaImpl.o(
                        this.first as ComposableLambdaImpl,
                        this.second,
                        this.changedFlags,
                        composer,
                        changed,
                    )

                // The roles flip in this branch: first holds the argument array and second the
                // ComposableLambdaNImpl instance, so whoever builds the wrapper must store them in
                // that order.
                13 ->
                    return ComposableLambdaNImpl.a(
                        this.first as Array<Any?>,
                        this.changedFlags,
                        this.second as ComposableLambdaNImpl,
                        composer,
                        changed
                    )

                14 ->
                    return LocalRetainedValuesStoreKt.a(
                        this.first as RetainedValuesStore,
                        this.second as (Any?, Any?) -> Any?,
                        this.changedFlags,
                        composer,
                        changed
                    )

                // The cast to Set<*> checks only the collection type, not its elements, so a wrong
                // element type is not caught here.
                15 ->
                    return ChildrenKt.c(
                        this.first as SaveableStateHolder,
                        this.second as Set<*>,
                        this.changedFlags,
                        composer,
                        changed
                    )

                // This branch draws its own content instead of delegating. shouldExecute receives
                // whether the low two bits of changed differ from 2, together with bit 0 as the
                // force flag. For example, changed 2 gives false and 0, so the body may be
                // skipped, while changed 3 gives true and 1.
                16 ->
                    // Full-width start-aligned text; changedFlags holds the max line count.
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        // first supplies the text and second the TextStyle. Only the fill-width
                        // modifier and start alignment are fixed here, and changedFlags goes into
                        // the Int slot after the Boolean.
                        TextKt.Text_Nvy7gAk(
                            this.first as String,
                            Modifier.fillMaxWidth(),
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.Start,
                            0L,
                            0,
                            false,
                            this.changedFlags,
                            0,
                            null,
                            this.second as TextStyle,
                            composer,
                            48,
                            0,
                            113660,
                        )
                    } else {
                        // Taken when shouldExecute declines, so the composer keeps what this group
                        // emitted before instead of running the Text call again.
                        composer.skipToGroupEnd()
                    }

                // The Modifier is the receiver here and a two-argument lambda travels in second,
                // the reverse of the Modifier-in-second layout used by most branches.
                17 ->
                    (this.first as Modifier).BirthdatePicker(
                        this.second as (Any?, Any?) -> Any?,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                18 ->
                    (this.first as JoinedCampaignInfo).JoinedCampaignSection(
                        this.second as Modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // Both stored values must be Strings. first becomes the receiver and second the
                // argument, so swapping them swaps which text goes where.
                19 ->
                    (this.first as String).JoinedInfoRow(
                        this.second as String,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // second is a one-argument callback here and in case 21, unlike the two-argument
                // lambdas in cases 3, 9 to 11, 14, 17 and 27.
                20 ->
                    (this.first as JoinedEventsComponent).JoinedEventsScreen(
                        this.second as (Any?) -> Any?,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                21 ->
                    (this.first as HomeImageSliderItem).HomeImageSliderItemCard(
                        this.second as (Any?) -> Any?,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                22 ->
                    (this.first as HomeNoting).HomeNotingCenterContent(
                        this.second as Modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // The stored order is reversed relative to the call: first holds the Shape but is
                // passed after the Modifier taken from second.
                23 -> {
                    val shape = this.first as Shape
                    TopBottomGradient(
                        this.second as Modifier,
                        shape,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )
                }

                24 ->
                    (this.first as String).ErrorBlock(
                        this.second as () -> Any?,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                // first is cast to a nullable Int, so a null stored value reaches SuccessBlock as
                // its receiver instead of failing the cast.
                25 ->
                    (this.first as Int?).SuccessBlock(
                        this.second as String,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                26 ->
                    (this.first as SentTicketItem).sentTicketListItem(
                        this.second as Modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1)
                    )

                27 ->
                    return KoinScopeKt.a(
                        this.first as Scope,
                        this.second as (Any?, Any?) -> Any?,
                        this.changedFlags,
                        composer,
                        changed,
                    )

                // second is cast to a nullable PanelComponent, so a wrapper built with a null
                // second still dispatches. The else branch below treats the campaign variant the
                // same way.
                28 ->
                    (this.first as BonusSectionItem).bonusSection(
                        this.second as PanelComponent?,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )

                else ->
                    (this.first as CampaignSectionItem).campaignSection(
                        this.second as PanelComponent?,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1),
                    )
            }.run {
                // Reached only by branches that did not return early. The when result is
                // discarded, so every restart branch yields Unit to the caller.
                return Unit
            }
        }
    }
