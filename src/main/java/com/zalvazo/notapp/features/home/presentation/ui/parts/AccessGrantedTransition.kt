/*
 * Runs the denied-to-unlocked animation: after a pause the content shrinks to zero scale, the
 * unlocked UI and expanded height are switched on, and the content grows back to full scale. The
 * flags are shared with the reset effect and the notifier, which waits for transitionCompleted.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun accessGrantedTransition(
  shouldSkipAnimation: Boolean,
  accessGranted: Boolean,
  contentScale: Animatable<Float, AnimationVector1D>,
  showAccessDenied: MutableState<Boolean>,
  transitionStarted: MutableState<Boolean>,
  showUnlockedUi: MutableState<Boolean>,
  expandToEnabledHeight: MutableState<Boolean>,
  transitionCompleted: MutableState<Boolean>,
) {
  if (shouldSkipAnimation) return
  if (!showAccessDenied.value) return
  if (!accessGranted) return
  if (transitionStarted.value) return
  // Set before the first suspension, so a relaunch during the delay or the animations returns at
  // the check above.
  transitionStarted.value = true
  delay(420)
  contentScale.animateTo(
    targetValue = 0f,
    animationSpec = tween(durationMillis = 220, easing = androidx.compose.animation.core.FastOutSlowInEasing),
  )
  showUnlockedUi.value = true
  expandToEnabledHeight.value = true
  contentScale.snapTo(0f)
  contentScale.animateTo(
    targetValue = 1f,
    animationSpec = tween(durationMillis = 260, easing = androidx.compose.animation.core.FastOutSlowInEasing),
  )
  // Lets accessGrantedNotifier fire its callback.
  transitionCompleted.value = true
}
