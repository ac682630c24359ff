/*
 * Declares one composable-style call deriving a Modifier from a blur state and overlay color.
 */
package com.skydoves.cloudy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke1;

public interface a_2 {

  Modifier a(
      Modifier modifier,
      Invoke1 blurState,
      int overlayColor,
      Composer composer,
      int changedFlags);
}
