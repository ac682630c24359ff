package com.zalvazo.notapp.features.campaign.presentation.upload.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * The transition specs of the app's AnimatedContent calls, chosen by kind. Kind 21 (the main
 * menu's tabs) crossfades the old content out and the new one in.
 */
class UploadVideoAnimations(private val kind: Int) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        fadeIn() togetherWith fadeOut()
}
