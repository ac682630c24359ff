/*
 * Fires the access-granted callback once per reset, and only after the animated transition has
 * completed with animation enabled.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableState

suspend fun accessGrantedNotifier(
  accessGranted: Boolean,
  shouldSkipAnimation: Boolean,
  onAccessGrantedAnimationShown: () -> Unit,
  transitionCompleted: MutableState<Boolean>,
  notifiedAccessGranted: MutableState<Boolean>,
) {
  if (!accessGranted) return
  if (transitionCompleted.value &&
    !shouldSkipAnimation &&
    !notifiedAccessGranted.value
  ) {
    // Set before the callback so repeated calls stay silent until the reset effect clears it.
    notifiedAccessGranted.value = true
    onAccessGrantedAnimationShown()
  }
}
