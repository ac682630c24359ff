/*
 * Holds one of two composable bodies behind a single callable type: the edit-profile username,
 * picture and back choices, or a round pick button with an optional seek slider for a video. Each
 * constructor packs its arguments into six untyped slots plus onChange and sets branch. invoke
 * switches on branch and casts the slots back to the types that constructor stored, so what a slot
 * means depends entirely on which constructor ran. Callers build an instance and invoke it at once
 * with an AnimatedVisibilityScope.
 */
package app.compose.lambda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.vectorResource
import app.theme2.appColors
import app.focus.ClearFocusAction
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import com.zalvazo.notapp.core.video.playback.ui.VideoSliderContent

// Content of an AnimatedVisibility block; branch 0 draws the edit-profile choices,
// any other branch draws the video controls.
class StepBlockLambda {
    /**
     * Set only by the constructors, to 0 by the edit-profile one and 1 by the video one. invoke
     * treats any value other than 0 as the video branch.
     */
    val branch: Int
    /**
     * The slots are typed Any, and the constructors fix what each one holds per branch. A slot
     * holding some other type would throw ClassCastException at its cast in invoke.
     */
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any
    /**
     * Used by both branches: in branch 0 it is the back button's callback, and in the video branch
     * it receives each seek value from the slider.
     */
    val onChange: (Any?) -> Unit
    val fifth: Any
    val sixth: Any

    /**
     * The slot order here must match the casts in the else branch of invoke. Swapping two
     * assignments would make a cast fail or pass the wrong value to the slider.
     */
    constructor(
        onPickVideoClick: () -> Unit,
        onPickMusicClick: () -> Unit,
        videoState: VideoPlayerState,
        iconPickVideo: DrawableResource,
        onChange: (Any?) -> Unit,
        sliderValue: MutableState<Any?>,
        isSeeking: MutableState<Any?>,
    ) {
        // Video-controls form: slots hold the two pick callbacks, the player state, the icon and
        // the slider value and seeking states.
        branch = 1
        first = onPickVideoClick
        second = onPickMusicClick
        third = videoState
        fourth = iconPickVideo
        this.onChange = onChange
        fifth = sliderValue
        sixth = isSeeking
    }

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        when (branch) {
            0 -> {
                // These casts mirror the second constructor: back label in first, username in
                // second, picture label in third, focus manager in fourth, and the two callbacks
                // in fifth and sixth.
                val backText = (first as String)
                val focusManager = (fourth as FocusManager)
                val usernameText = (second as String)
                val onUserName = (fifth as (Any?) -> Unit)
                val profilePicText = (third as String)
                val onProfilePic = (sixth as (Any?) -> Unit)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Weight 1f on both buttons splits the row equally. The 24dp side padding
                    // matches the gender and birthdate row in AskWhatToEditBlock, so the two rows
                    // line up.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        NotFilledButtonText(
                            text = usernameText,
                            enabled = true,
                            modifier = Modifier.weight(1f),
                            onClick = remember(focusManager, onUserName, usernameText) {
                                ClearFocusAction(focusManager, onUserName, usernameText, 7)
                            },
                        )
                        NotFilledButtonText(
                            text = profilePicText,
                            enabled = true,
                            modifier = Modifier.weight(1f),
                            onClick = remember(focusManager, onProfilePic, profilePicText) {
                                ClearFocusAction(focusManager, onProfilePic, profilePicText, 8)
                            },
                        )
                    }
                    // Full-width back button below the row. It hands onChange, which holds the
                    // caller's cancel callback, to its ClearFocusAction.
                    NotOutlinedButtonText(
                        text = backText,
                        enabled = true,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = remember(focusManager, onChange, backText) {
                            ClearFocusAction(focusManager, onChange, backText, 9)
                        },
                    )
                }
            }

            else -> {
                // These casts mirror the first constructor. Both slider states stay untyped here
                // and are narrowed again where the slider is built.
                val onPickVideoClick = (first as () -> Unit)
                val onPickMusicClick = (second as () -> Unit)
                val videoState = (third as VideoPlayerState)
                val iconPickVideo = (fourth as DrawableResource)
                val sliderValue = (fifth as MutableState<Any?>)
                val isSeeking = (sixth as MutableState<Any?>)
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A 40dp circle centred in the full-size box, filled with the overlay colour
                    // at 0.65 alpha. The click handler is remembered against both pick callbacks.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.appColors.overlay.copy(alpha = 0.65f))
                            .clickable(
                                // Runs the two pick callbacks one after the other.
                                onClick = remember(onPickVideoClick, onPickMusicClick) {
                                    { onPickVideoClick(); onPickMusicClick() }
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The vector comes from the DrawableResource slot and is drawn at 18dp
                        // inside the 40dp circle, with no content description.
                        Icon(
                            imageVector = vectorResource(iconPickVideo),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.appColors.icon,
                        )
                    }
                    // A duration of 0 or below leaves out the slider, so only the round button is
                    // drawn. For example, durationMs = 0 shows just the button, while durationMs =
                    // 1 adds the slider.
                    if (videoState.durationMs > 0L) {
                        // The dot and the active track both use the icon colour. The inactive
                        // track uses the overlay colour at 0.25 alpha, lighter than the button's
                        // 0.65.
                        val dotColor = MaterialTheme.appColors.icon
                        val activeTrackColor = MaterialTheme.appColors.icon
                        val sliderTrackColor = MaterialTheme.appColors.overlay.copy(alpha = 0.25f)
                        // The slider is always laid out left to right.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Ltr,
                        ) {
                            // The states are narrowed to Float and Boolean. Because generics are
                            // erased, these casts are not checked here, so a state holding another
                            // type fails only where its value is read. Each value passed to seekTo
                            // is forwarded to onChange.
                            VideoSliderContent(
                                dotColor = dotColor,
                                activeTrackColor = activeTrackColor,
                                inactiveTrackColor = sliderTrackColor,
                                sliderValue = sliderValue as MutableState<Float>,
                                isSeeking = isSeeking as MutableState<Boolean>,
                                variant = 1,
                                onSeekStarted = onPickVideoClick,
                                seekTo = { onChange(it) },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The edit-profile form, used by AskWhatToEditBlock. The slot order here must match the casts
     * in branch 0 of invoke, and onCancel is kept in onChange for the back button.
     */
    constructor(
        backText: String,
        focusManager: FocusManager,
        onCancel: (Any?) -> Unit,
        usernameText: String,
        onUserName: (Any?) -> Unit,
        profilePicText: String,
        onProfilePic: (Any?) -> Unit,
    ) {
        branch = 0
        first = backText
        fourth = focusManager
        onChange = onCancel
        second = usernameText
        fifth = onUserName
        third = profilePicText
        sixth = onProfilePic
    }
}
