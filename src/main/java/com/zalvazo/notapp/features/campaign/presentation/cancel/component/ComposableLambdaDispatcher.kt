/*
 * Maps an integer index to one two-argument lambda body, so a single class can stand in for many
 * different lambdas used by the campaign, event, upload, reel, invite, login and home screens.
 * invoke switches on the index fixed at construction. Depending on the index it forwards both
 * arguments to a component's withBot or create factory, builds a string key from an Int position
 * and an item, or treats the pair as a Composer plus change flags and draws a small piece of UI
 * through runComposable. Indices outside 0 to 28 fall through to a bottom-sheet drag handle. Each
 * branch casts its arguments, so callers must pass exactly the types that branch expects.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.model2.ExploreCampaignItem
import app.campaign.model2.JoinedCampaignItem
import cancel.CancelJoinState
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelWizardComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.upload.component.UploadVideoComponentImpl
import com.zalvazo.notapp.features.event.presentation.join.component.JoinEventComponentImpl
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterInviteCodeComponentImpl
import com.zalvazo.notapp.features.login.presentation.component.LoginComponentImpl
import com.zalvazo.notapp.features.login.presentation.component.LoginRoute
import app.events.ExploreEventItem
import app.events.JoinedEventItem
import app.home2.HomeSection
import invite.EnterInviteCodeState
import app.campaign.chat.JoinUiState
import app.join.events.JoinEventUiState
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.back_press_exit_hint
import org.jetbrains.compose.resources.stringResource
import reel.ReelWizardState
import app.theme2.appColors
import unnamed.NotLoadingIndicator
import app.upload.model.UploadVideoUiState

// Two-argument lambda bodies of several screens; [index] selects which one runs.
class ComposableLambdaDispatcher(private val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Every branch casts a1 and a2 without checking first, so a pair of the wrong types, or a null
     * where a non-null type is expected, throws at the cast instead of reaching any fallback.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        // The result depends on the index: Unit for UI branches, a String for key branches, and
        // the factory's return value otherwise. Callers that read the result must know which kind
        // their index yields.
        when (index) {
            // The state-plus-bot branches (0, 4, 8, 11, 15 and 22) pair a screen state with a
            // BotVisualState and return whatever that component's withBot gives back, unchanged.
            0 -> return CancelJoinComponentImpl.withBot(
                a1 as CancelJoinState,
                a2 as BotVisualState
            )
            1 -> {
                // In UI branches, a1 must be the Composer of the calling composition and a2 its
                // Int change flags. Passing them in the other order fails the casts inside
                // runComposable.
                runComposable(a1, a2) {
                    // The same back-arrow icon body recurs at indices 5, 9, 12, 16 and 23, so
                    // editing one copy does not change the others.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                // Unit is returned explicitly because the composable draws through the composer
                // and produces no value of its own.
                return Unit
            }
            2 -> {
                // The exit-hint text with this padding recurs at indices 6, 10, 13, 17, 24, 27 and
                // 28. It reads a string resource, so it only works when invoked inside a
                // composition.
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
            3 -> {
                // The key branches (3, 7, 14 and 18) take the position first and the item second.
                // Joining id and position with a plus sign means an item with id c9 at position 4
                // yields c9+4, and equal ids at different positions still get distinct keys.
                val index = a1 as Int
                val item = a2 as ExploreCampaignItem
                return "${item.id}+$index"
            }
            4 -> return JoinCampaignComponentImpl.withBot(
                a1 as JoinUiState,
                a2 as BotVisualState
            )
            5 -> {
                runComposable(a1, a2) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                return Unit
            }
            6 -> {
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
            7 -> {
                val index = a1 as Int
                // Joined campaigns key on campaignId rather than id; for example, campaignId 17 at
                // position 0 gives 17+0.
                val item = a2 as JoinedCampaignItem
                return "${item.campaignId}+$index"
            }
            8 -> return ReelWizardComponentImpl.withBot(
                a1 as ReelWizardState,
                a2 as BotVisualState
            )
            9 -> {
                runComposable(a1, a2) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                return Unit
            }
            10 -> {
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
            11 -> return UploadVideoComponentImpl.withBot(
                a1 as UploadVideoUiState,
                a2 as BotVisualState
            )
            12 -> {
                runComposable(a1, a2) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                return Unit
            }
            13 -> {
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
            14 -> {
                val index = a1 as Int
                val item = a2 as ExploreEventItem
                return "${item.id}+$index"
            }
            15 -> return JoinEventComponentImpl.withBot(
                a1 as JoinEventUiState,
                a2 as BotVisualState
            )
            16 -> {
                runComposable(a1, a2) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                return Unit
            }
            17 -> {
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
            18 -> {
                val index = a1 as Int
                val item = a2 as JoinedEventItem
                return "${item.id}+$index"
            }
            19 -> {
                // Fills the available space with the theme scrim at 45 percent alpha and centers a
                // loading indicator on top, so it covers whatever it is layered over.
                runComposable(a1, a2) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(MaterialTheme.appColors.scrim.copy(alpha = 0.45f)),
                        contentAlignment = Alignment.Center
                    ) {
                        NotLoadingIndicator()
                    }
                }
                return Unit
            }
            20 -> {
                // Home section keys put the position before the id behind a fixed prefix; for
                // example, section id top at position 3 gives section-item:home:3:top.
                val index = a1 as Int
                val item = a2 as HomeSection
                return "section-item:home:$index:${item.id}"
            }
            21 -> {
                runComposable(a1, a2) {
                    // Unlike the other text branches, this one shows a fixed literal instead of a
                    // string resource and sets the onSurface color and bodyMedium style
                    // explicitly.
                    Text(
                        text = "مشکل در پخش ویدیو. تلاش مجدد...",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                return Unit
            }
            22 -> return EnterInviteCodeComponentImpl.withBot(
                a1 as EnterInviteCodeState,
                a2 as BotVisualState
            )
            23 -> {
                runComposable(a1, a2) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                return Unit
            }
            24 -> {
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
            25 -> {
                // Only checks that a1 is a Long and a2 is a Long or null, then returns Unit
                // without using either value. An argument of the wrong type still throws here.
                a1 as Long
                a2 as Long?
                return Unit
            }
            // Instead of a withBot call, this branch builds a login component from a LoginRoute
            // and a ComponentContext and returns it.
            26 -> return LoginComponentImpl.create(
                a1 as LoginRoute,
                a2 as ComponentContext
            )
            27 -> {
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
            28 -> {
                runComposable(a1, a2) {
                    Text(
                        text = stringResource(Res.string.back_press_exit_hint),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    )
                }
                return Unit
            }
        }
        // Any index not matched above, including negative values and values past 28, draws the
        // drag handle in the primary color.
        runComposable(a1, a2) {
            BottomSheetDefaults.DragHandle(
                color = MaterialTheme.colorScheme.primary
            )
        }
        return Unit
    }

    // Runs a composable body with the composer and change flags this lambda was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
