/*
 * BranchingThunk packs many different zero-argument callbacks into one class. The constructor
 * records a case number and two captured values. invoke() switches on that number, casts both
 * values to the types that case expects, and runs the matching action. Cases 1, 2 and 6 to 21 pass
 * the pair to a static helper from Compose, Coil, Decompose, Essenty or Koin and return that
 * helper's result. The other cases call an app component or update a MutableState and return Unit.
 * Case 24 is the largest: it replaces the playlist of an AndroidVideoPlayer with a single entry
 * built from a PlayerSource, publishes a loading state, and prepares playback.
 */
package app.ui.compose

import android.net.Uri
import androidx.collection.Z_2
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import coil3.ComponentRegistry
import coil3.fetch.Fetcher
import coil3.gif.AnimatedImageDecoder
import com.arkivanov.decompose.router.children.ChildrenFactoryKt
import com.arkivanov.decompose.router.children.ChildrenNavigator
import com.arkivanov.decompose.router.pages.ChildPagesFactoryKt
import com.arkivanov.essenty.statekeeper.BundleExtKt
import com.arkivanov.essenty.statekeeper.StateKeeperExtKt
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.HlsSource
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.ProgressiveSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.component.DetailChild
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponent
import app.campaign.model2.CampaignDetail
import app.campaign.model2.ExploreCampaignItem
import app.events.EventDetail
import app.events.ExploreEventItem
import app.functions2.Invoke0
import app.functions2.Invoke1
import app.functions2.Invoke2
import app.logging.LogConfig
import app.logging.LogLevel
import captions.CaptionGroup
import clip.ClipSettingsBuilder
import collect.ArrayFrozenList
import collect.FrozenList
import datatypes.FetcherDataType
import engine.HolderInfo
import engine.PlaylistTimeline
import engine.SetSourcesMessage
import engine.SourceHolder
import errors.InvalidSeekException
import media.ClipSettings
import media.EntryMetadata
import media.LiveSettings
import media.LiveSettingsBuilder
import media.MediaEntry
import media.RequestInfo
import media.SourceSpec
import mediaconfig.ConfigBuilder
import source.IndexShuffle
import source.SourceBase
import util.TimeUnits
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import kotlin.jvm.internal.I_2
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.SerializationStrategy
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

/**
 * Zero-argument callback that runs one of several actions, chosen by [kind],
 * on the two captured values.
 */
class BranchingThunk(
    val kind: Int,
    val captured0: Any?,
    val captured1: Any?,
) : Invoke0 {
    /**
     * Any kind other than 0 to 28 falls into the else branch, so an unexpected number runs the
     * campaign-contract action. A captured value of the wrong type fails its cast with a
     * ClassCastException before any side effect of that case happens.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val target = captured0 as CampaignDetailComponent
                val detail = captured1 as CampaignDetail
                // A null title reaches openJoinWizard as an empty string, so the wizard always
                // receives a non-null String.
                target.openJoinWizard(detail.title ?: "")
                Unit
            }
            1 -> {
                val thiz = captured0 as ScopedInstanceFactory<*>
                // The helper's result is returned unchanged as the thunk's result, and the same
                // holds for the SingleInstanceFactory case below.
                ScopedInstanceFactory.a(thiz, captured1 as ResolutionContext)
            }
            2 -> {
                val thiz = captured0 as SingleInstanceFactory<*>
                SingleInstanceFactory.a(thiz, captured1 as ResolutionContext)
            }
            3 -> {
                val target = captured0 as EventDetailComponent
                // The locationLink is passed exactly as stored in the EventDetail, with no null
                // check or parsing here.
                target.openLocationLink((captured1 as EventDetail).locationLink)
                Unit
            }
            4 -> {
                // The unchecked cast trusts the creator of this thunk to pair an item callback
                // with an ExploreEventItem. Whatever the callback returns is discarded in favour
                // of Unit.
                val onClick = captured0 as Invoke1<ExploreEventItem, *>
                onClick.invoke(captured1 as ExploreEventItem)
                Unit
            }
            5 -> {
                val menuOpen = captured0 as MutableState<Boolean>
                val onLogout = captured1 as ProfileComponent
                // The menu flag is cleared before onLogout runs, so the state change is made
                // first, whatever the logout call then does.
                menuOpen.value = false
                onLogout.onLogout()
                Unit
            }
            6 -> {
                // Cases 6 to 21 only forward the two captured values to a library helper and
                // return its result. The thunk adds no checks or logic of its own in these cases.
                AnimateAsStateKt.a(captured0 as Channel<*>, captured1)
            }
            7 -> {
                LazyStaggeredGridItemProviderKt.a(captured0 as State<*>, captured1 as LazyStaggeredGridState)
            }
            8 -> {
                TextFieldSelectionState.f(captured0 as TextFieldSelectionState, captured1 as Handle)
            }
            9 -> {
                SelectionManager_androidKt.f(captured0 as SelectionManager, captured1 as MutableState<*>)
            }
            10 -> {
                TextFieldSelectionManager_androidKt.k(captured0 as TextFieldSelectionManager, captured1 as MutableState<*>)
            }
            11 -> {
                ComposerImpl.f(captured0 as ComposerImpl, captured1 as MovableContentStateReference)
            }
            12 -> {
                NextFrameEndCallbackQueue.a(captured0 as NextFrameEndCallbackQueue, captured1 as Invoke0)
            }
            13 -> {
                Recomposer.e(captured0 as Z_2, captured1 as ControlledComposition)
            }
            14 -> {
                RetainKt.a(captured0 as RetainedValueHolder<*>, captured1 as RetainedValuesStore)
            }
            15 -> {
                CompositionErrorContextImpl.a(captured0 as CompositionErrorContextImpl, captured1)
            }
            16 -> {
                ComponentRegistry.Builder.d(captured0 as Fetcher.Factory<*>, captured1 as FetcherDataType)
            }
            17 -> {
                AnimatedImageDecoder.a(captured0 as AnimatedImageDecoder, captured1 as I_2)
            }
            18 -> {
                ChildrenFactoryKt.e(captured0 as Invoke1<*, *>, captured1 as ChildrenNavigator)
            }
            19 -> {
                ChildPagesFactoryKt.h(captured0 as Invoke0, captured1 as Invoke2<*, *, *>)
            }
            20 -> {
                BundleExtKt.a(captured0, captured1 as SerializationStrategy<*>)
            }
            21 -> {
                StateKeeperExtKt.a(captured0 as Invoke1<*, *>, captured1)
            }
            22 -> {
                val thiz = captured0 as FocusRequester
                // The cast is to a nullable type, so a null controller is accepted. Focus is still
                // requested, and only show() is skipped.
                val keyboardController = captured1 as SoftwareKeyboardController?
                thiz.requestFocus()
                if (keyboardController != null) {
                    keyboardController.show()
                }
                Unit
            }
            23 -> {
                val v = captured0 as TextFieldValue
                val state = captured1 as MutableState<TextFieldValue>
                // The state is written only when the selection or the composition differs. For
                // example, if the state has selection 3..3 and v has 3..3 with the same
                // composition, nothing is written even when the text differs.
                if (v.selection != state.value.selection || v.composition != state.value.composition) {
                    state.value = v
                }
                Unit
            }
            24 -> {
                val thiz = captured0 as AndroidVideoPlayer
                val source = captured1 as PlayerSource
                val logger = thiz.logger
                val tag = logger.tag
                val debug = LogLevel.Debug
                // The message is built and logged only when the configured level compares at or
                // below Debug, so the string concatenation is skipped at stricter levels.
                if ((logger.config as LogConfig).level.compareTo(debug) <= 0) {
                    logger.log(debug, tag, "load executing url=" + source.sourceUrl, null)
                }

                // Stop the current playback and clear the shown captions.
                val player = thiz.player
                // verifyThread is called before player state is touched, as it is again before the
                // sources are created and before the playlist changes.
                player.verifyThread()
                player.focusManager.update(1, player.getPlayWhenReady())
                player.stopInternal(null)
                player.currentCues = CaptionGroup(ArrayFrozenList.EMPTY)

                val playerEngine = thiz.player
                // The when is used as a value with no else branch, so these two types must cover
                // every PlayerSource. HLS sources always get the HLS mime type. Progressive
                // sources fall back to video/mp4 when their own mimeType is null.
                val mimeType = when (source) {
                    is HlsSource -> "application/x-mpegURL"
                    is ProgressiveSource -> source.mimeType ?: "video/mp4"
                }

                // Build the media entry for the source url.
                val clipBuilder = ClipSettingsBuilder()
                ConfigBuilder()
                val noKeys = Collections.EMPTY_LIST
                val noSubtitles = ArrayFrozenList.EMPTY
                val liveBuilder = LiveSettingsBuilder()
                val requestInfo = RequestInfo.EMPTY
                val url = source.sourceUrl
                // A null sourceUrl yields a null uri and therefore a null SourceSpec. The entry is
                // still built, without a source spec, rather than failing here.
                val uri = if (url != null) Uri.parse(url) else null
                val spec = if (uri != null) SourceSpec(uri, mimeType, null, noKeys, noSubtitles, -9223372036854775807L) else null
                val clipSettings = ClipSettings(clipBuilder)
                val liveSettings = LiveSettings(liveBuilder)
                val metadata = EntryMetadata.EMPTY
                val entry = MediaEntry("", clipSettings, spec, liveSettings, metadata, requestInfo)

                // Create one media source per entry.
                val items = FrozenList.single(entry)
                playerEngine.verifyThread()
                val sources = ArrayList<Any?>()
                // items holds only the one entry built above, so sources ends up with exactly one
                // media source from the factory.
                for (i in 0 until items.length) {
                    sources.add(playerEngine.sourceFactory.create(items.get(i) as MediaEntry))
                }

                playerEngine.verifyThread()
                playerEngine.windowIndexOf(playerEngine.playbackInfo)
                playerEngine.getCurrentPosition()
                // This change is counted as a pending operation before the holder list and shuffle
                // order are modified.
                playerEngine.pendingOperations++

                // Remove all current holders and drop their indices from the shuffle order.
                val holders = playerEngine.holders
                if (!holders.isEmpty()) {
                    val size = holders.size
                    // Holders are removed from the last index down to zero, so no removal shifts
                    // an index that is still to be removed.
                    for (i in size - 1 downTo 0) {
                        holders.removeAt(i)
                    }
                    val shuffle = playerEngine.shuffleOrder
                    val shuffled = shuffle.shuffled
                    // Shuffle indices below size belong to removed holders and are dropped. Higher
                    // indices shift down by size, and negative ones are kept. Example: with size
                    // 2, [3,0,2,1] becomes [1,0], because 3 becomes 1 at position 0, 0 is dropped,
                    // 2 becomes 0 at position 1, and 1 is dropped.
                    val remaining = IntArray(shuffled.size - size)
                    var removed = 0
                    for (i in shuffled.indices) {
                        var index = shuffled[i]
                        if (index >= 0 && index < size) {
                            removed++
                        } else {
                            val target = i - removed
                            if (index >= 0) {
                                index -= size
                            }
                            remaining[target] = index
                        }
                    }
                    // The new IndexShuffle gets a Random seeded from the old generator, so the
                    // random sequence carries on from the previous shuffle order.
                    val seed = shuffle.random.nextLong()
                    playerEngine.shuffleOrder = IndexShuffle(remaining, Random(seed))
                }

                // Add the new sources as holders.
                val holderList = ArrayList<SourceHolder>()
                for (i in 0 until sources.size) {
                    val mediaSource = sources[i] as SourceBase
                    val holder = SourceHolder(mediaSource, playerEngine.lazyPreparation)
                    holderList.add(holder)
                    // New holders are inserted at index i, counting from zero, so after the clear
                    // they occupy positions 0 to n-1 in source order. Each HolderInfo pairs a
                    // holder's uid with its source.
                    holders.add(i, HolderInfo(holder.uid, holder.source))
                }
                // The shuffle order is extended by as many entries as holders were added, so its
                // length matches the holder list again.
                playerEngine.shuffleOrder = playerEngine.shuffleOrder.withAppended(holderList.size)

                // The timeline is built from the updated holders and shuffle order. It therefore
                // already reflects the single new entry before the internal player is told about
                // it.
                val timeline = PlaylistTimeline(holders, playerEngine.shuffleOrder)
                val windowCount = timeline.windowCount
                if (!timeline.isEmpty() && -1 >= windowCount) {
                    throw InvalidSeekException()
                }
                // The first window index depends on whether shuffle is enabled, so with shuffle on
                // it follows the shuffle order rather than list order.
                val firstWindow = timeline.firstWindowIndex(playerEngine.shuffleEnabled)
                val masked = playerEngine.maskTimeline(
                    playerEngine.playbackInfo,
                    timeline,
                    playerEngine.periodPositionOf(timeline, firstWindow, -9223372036854775807L),
                )
                var state = masked.state
                // When a first window exists and the masked state is not 1, the state becomes 2 if
                // the timeline is non-empty and firstWindow is below windowCount, and 4 otherwise.
                // If firstWindow is -1 or the state is 1, the masked state stays as it is.
                if (firstWindow != -1 && state != 1) {
                    state = if (!timeline.isEmpty() && firstWindow < windowCount) 2 else 4
                }
                val snapshot = masked.withState(state)

                // Hand the new sources to the internal player thread.
                val internalPlayer = playerEngine.internalPlayer
                val startPositionUs = TimeUnits.msToUs(-9223372036854775807L)
                // The holders, shuffle order, first window and start position go to the internal
                // player's handler as message 17, so the internal player applies the new sources
                // on its own side.
                internalPlayer.handler.obtain(
                    17,
                    SetSourcesMessage(holderList, playerEngine.shuffleOrder, firstWindow, startPositionUs),
                ).send()
                // The third argument is true only when the period uid changed and the previous
                // timeline was not empty. The content position is read from the new snapshot.
                playerEngine.updatePlaybackInfo(
                    snapshot,
                    0,
                    !playerEngine.playbackInfo.period.uid.equals(snapshot.period.uid) && !playerEngine.playbackInfo.timeline.isEmpty(),
                    4,
                    playerEngine.contentPositionOf(snapshot),
                    -1,
                    false,
                )

                // The published state is reset to Loading, with zero positions, duration and size
                // and no error, before prepare() runs. Observers therefore see the new source as
                // loading straight away.
                thiz._stateFlow.value = VideoPlayerState(currentSource = source, status = PlaybackStatus.Loading, isPlaying = false, currentPositionMs = 0L, bufferedPositionMs = 0L, durationMs = 0L, videoWidth = 0, videoHeight = 0, error = null)
                thiz.player.prepare()
                // Play-when-ready follows settings.autoPlay, so playback starts on its own only
                // when autoPlay is true.
                thiz.player.setPlayWhenReady(thiz.settings.autoPlay)
                if (!thiz.settings.autoPlay) {
                    thiz.player.setPlayWhenReady(false)
                }
                Unit
            }
            25 -> {
                val thiz = captured0 as VideoPlayerState
                val listener = captured1 as PlayerListener
                // The choice between pause and play uses the isPlaying value of the captured
                // VideoPlayerState snapshot, not a fresh read from the player.
                if (thiz.isPlaying) {
                    (listener as AndroidVideoPlayer).pause()
                } else {
                    (listener as AndroidVideoPlayer).play()
                }
                Unit
            }
            26 -> {
                val thiz = captured0 as ExploreComponent
                val refreshing = captured1 as MutableState<Boolean>
                // The refreshing flag is set to true before refresh() is called. This thunk never
                // sets it back to false.
                refreshing.value = true
                thiz.refresh()
                Unit
            }
            27 -> {
                val onClick = captured0 as Invoke1<ExploreCampaignItem, *>
                // This works like the event-item click case: the captured item is passed to the
                // callback, and the callback's result is replaced by Unit.
                onClick.invoke(captured1 as ExploreCampaignItem)
                Unit
            }
            28 -> {
                val thiz = captured0 as JoinedComponent
                val refreshing = captured1 as MutableState<Boolean>
                // As in the explore case, refreshing is set to true first and is left for other
                // code to clear.
                refreshing.value = true
                thiz.refresh()
                Unit
            }
            else -> {
                val target = captured0 as CampaignComponent
                val detail = captured1 as DetailChild
                // Only the campaignId of the detail's campaign is passed on, not the DetailChild
                // itself.
                target.openCampaignContract(detail.campaign.campaignId)
                Unit
            }
        }
    }
}
