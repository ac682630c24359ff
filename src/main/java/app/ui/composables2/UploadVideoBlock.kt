/*
 * Renders a full-size upload screen with a 90×160 dp rounded video preview at the top and a column
 * of full-width buttons pinned to the bottom. The preview plays the video at url when one is
 * given, otherwise shows the thumbnail bytes through Coil's singleton image loader, and otherwise
 * stays an empty box in the theme background colour. Whether selection is null decides which
 * callbacks the two buttons fire: onPick and onExit before a selection, onSend and
 * onRemoveSelection after. Once isDone is true, the preview and both buttons go away and a single
 * button calls onDone.
 */
package app.ui.composables2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.video.playback.ProgressiveSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import com.zalvazo.notapp.core.video.playback.ui.VideoPlayerHost

/**
 * Callers own selection, url, thumbnail and isDone, and this block only reads them, so the buttons
 * and the preview change only when the caller recomposes it with new values.
 */
@Composable
fun UploadVideoBlock(
    selection: String?,
    url: String?,
    mimeType: String?,
    thumbnail: ByteArray?,
    onPick: () -> Unit,
    onExit: () -> Unit,
    onSend: () -> Unit,
    onRemoveSelection: () -> Unit,
    onDone: () -> Unit,
    isDone: Boolean,
    modifier: Modifier = Modifier
) {
    // Only whether selection is null is used here; its content is never read or shown.
    val hasSelection = selection != null

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Once done, the whole preview area is dropped, leaving just the onDone button at the
        // bottom.
        if (!isDone) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(90.dp, 160.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.background),
                    contentAlignment = Alignment.Center
                ) {
                    // Prefer playing the uploaded video; fall back to the local thumbnail
                    val source = remember(url, mimeType) {
                        // Keyed on url and mimeType, so the player source is rebuilt only when one
                        // of them changes; a null url gives null and falls through to the
                        // thumbnail branch.
                        url?.let { ProgressiveSource(it, mimeType) }
                    }
                    // A url wins over a thumbnail even when both are present; with neither, the
                    // 90×160 box is left empty.
                    if (source != null) {
                        VideoPlayerHost(
                            source = source,
                            modifier = Modifier
                                .size(90.dp, 160.dp)
                                .clip(RoundedCornerShape(16.dp)),
                            playerConfig = VideoPlayerConfig(
                                true,
                                true
                            )
                        )
                    } else if (thumbnail != null) {
                        // The platform context is needed to fetch Coil's shared image loader,
                        // which decodes the thumbnail ByteArray; the image is then cropped to fill
                        // the rounded box.
                        val context = LocalPlatformContext.current
                        AsyncImage(
                            model = thumbnail,
                            contentDescription = "video_thumb_preview",
                            imageLoader = SingletonImageLoader.get(context),
                            modifier = Modifier
                                .size(90.dp, 160.dp)
                                .clip(RoundedCornerShape(16.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }

        // Aligned to the bottom of the outer Box, so the buttons sit apart from the top-aligned
        // preview, with 12 dp between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (!isDone) {
                // The label and the callback switch together on hasSelection: with a selection
                // this button calls onSend, and without one it calls onPick.
                NotFilledButtonText(
                    text = if (hasSelection) "ارسال ویدیو" else "انتخاب ویدیو",
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = if (hasSelection) onSend else onPick
                )

                AnimatedVisibility(
                    visible = true,
                    enter = slideInVertically { it / 4 } + fadeIn(),
                    exit = fadeOut()
                ) {
                    // Mirrors the first button: it calls onRemoveSelection when there is a
                    // selection, and onExit otherwise.
                    NotFilledButtonText(
                        text = if (hasSelection) "لغو" else "خروج",
                        enabled = true,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = if (hasSelection) onRemoveSelection else onExit
                    )
                }
            } else {
                // This is the only button in the done state, so onSend, onPick, onExit and
                // onRemoveSelection can't be reached then.
                NotFilledButtonText(
                    text = "تمام",
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDone
                )
            }
        }
    }
}
