/*
 * Resets the shared transition flags and restores full content scale. With animation skipped,
 * every flag is set as if the transition had already finished; otherwise all are cleared so
 * accessGrantedTransition can run again.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun accessStateResetEffect(
  shouldSkipAnimation: Boolean,
  contentScale: Animatable<Float, AnimationVector1D>,
  showAccessDenied: MutableState<Boolean>,
  showUnlockedUi: MutableState<Boolean>,
  transitionStarted: MutableState<Boolean>,
  transitionCompleted: MutableState<Boolean>,
  expandToEnabledHeight: MutableState<Boolean>,
  notifiedAccessGranted: MutableState<Boolean>,
) {
  if (shouldSkipAnimation) {
    showAccessDenied.value = true
    showUnlockedUi.value = true
    transitionStarted.value = true
    transitionCompleted.value = true
    expandToEnabledHeight.value = true
  } else {
    showAccessDenied.value = false
    showUnlockedUi.value = false
    transitionStarted.value = false
    transitionCompleted.value = false
    expandToEnabledHeight.value = false
  }
  // Cleared in both branches so the notifier may fire after the next completed transition, though
  // with animation skipped it still never fires.
  notifiedAccessGranted.value = false
  contentScale.snapTo(1f)
}
