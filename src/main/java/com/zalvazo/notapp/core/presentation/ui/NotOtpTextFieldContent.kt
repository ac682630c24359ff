/*
 * Renders a one-time-code entry as a row of fixed-size cells drawn over a transparent text field
 * that still takes the real input. Tapping anywhere in the row asks the caller's focus requester
 * for focus and shows the keyboard, so typing lands in that field. The cells only read the
 * caller's `text`, `focused` and `cursorAlpha` each time they compose, so those values must be
 * updated outside this class for digits, cell glow and cursor blink to change.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import app.ui.modifier.neonBorder
import app.ui.modifier.neonBottomGlow

/**
 * Draws [length] OTP cells over an invisible inner text field. Input goes to that field, and the cells
 * only display `text`, so the caller owns both the text and the focus state.
 */
internal class NotOtpTextFieldContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusRequester: FocusRequester?,
    private val text: String,
    private val cellSize: Dp,
    private val focused: MutableState<Boolean>,
    private val cursorAlpha: State<Float>,
    private val length: Int,
) {

    /**
     * Takes the field's inner text composable, so it can be handed to a text field as its
     * decoration box.
     */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {

        // Remembered so the same interaction source survives recomposition; with indication set to
        // null, tapping the row shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // The whole row is the tap target, not only the transparent field behind it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Each call is skipped when its value is null, so with no focus requester a
                    // tap only shows the keyboard.
                    focusRequester?.requestFocus()
                    keyboardController?.show()
                }
        ) {
            // Hidden textfield
            Box(Modifier.matchParentSize().alpha(0f)) {
                // Alpha zero hides the field without removing it from layout, so it keeps focus
                // and input. matchParentSize stretches it over the area of the cell row without
                // changing that area.
                innerTextField()
            }

            // SpaceBetween places the first and last cells at the edges and spreads the gaps
            // evenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One cell per code digit. Characters past the last cell are not shown. For text
                // "12", the cursor sits in index 2. With every cell filled no cell gets a cursor.
                repeat(length) { index ->
                    val isCursor = (index == text.length) && text.length < length

                    // At most one of the two glow modifiers applies: the border while unfocused
                    // with non-blank text, the bottom glow while focused. An unfocused, blank
                    // field gets neither and shows only the plain outline.
                    Box(
                        modifier = Modifier
                            .size(cellSize)
                            .then(
                                if (!focused.value && !text.isBlank()) Modifier.neonBorder(
                                    8.dp,
                                    MaterialTheme.colorScheme.primary,
                                    Color.Transparent
                                ) else Modifier
                            )
                            .then(
                                if (focused.value) Modifier.neonBottomGlow(
                                    8.dp,
                                    MaterialTheme.colorScheme.primary,
                                    Color.Transparent
                                ) else Modifier
                            )
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.primary,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {

                        // The target is the character at this index, or null past the end of the
                        // text, which shows an empty string. When that value changes, for example
                        // when the last digit is deleted, the old content fades out while the new
                        // one fades in.
                        AnimatedContent(
                            targetState = text.getOrNull(index),
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "otpCellAnim"
                        ) {
                            Text(
                                text = it?.toString().orEmpty(),
                                color = MaterialTheme.colorScheme.primary
                            )
                        }

                        // Cursor in the next empty cell
                        if (focused.value && isCursor) {
                            // Bar height is 35 percent of the cell, so a 48dp cell gets a 16.8dp
                            // bar. Its alpha comes from `cursorAlpha`, so the blink is whatever
                            // the caller animates.
                            androidx.compose.foundation.layout.Box(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .width(2.dp)
                                    .height(cellSize * 0.35f)
                                    .background(
                                        color = MaterialTheme.appColors.primary.copy(alpha = cursorAlpha.value),
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
