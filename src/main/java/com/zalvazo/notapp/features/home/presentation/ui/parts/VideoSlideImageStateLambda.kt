/*
 * Acts as a slot callback for a subcomposed async image. The kind given at construction decides
 * what happens: kind 0 draws the loaded content and sets the shared flag true, and any other kind
 * only sets the flag false.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

internal class VideoSlideImageStateLambda(
    private val loadingState: MutableState<Boolean>,
    private val kind: Int
) {
    // Kind 0 renders a successfully loaded image, any other kind handles a failed load.
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State) {
        when (kind) {
            0 -> {
                // The shared flag becomes true whenever this success slot composes.
                loadingState.value = true
                scope.SubcomposeAsyncImageContent()
            }
            else -> {
                // Nothing is drawn here, so the image area stays empty.
                loadingState.value = false
            }
        }
    }
}
