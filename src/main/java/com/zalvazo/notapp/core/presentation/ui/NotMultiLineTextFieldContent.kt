/*
 * Draws a multi-line note field whose outline changes with focus and content. The class only holds
 * configuration. Content() builds a BasicTextField from it and wraps the field in the
 * MultiLineTextFieldDecorator decoration. Each focus change is written into the shared
 * focusedState before the caller is told. Content reads focusedState.value while building its
 * modifiers, so every focus change recomposes it and swaps the glow or border.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonBorder
import app.ui.modifier.neonBottomGlow
import app.theme2.appColors


class NotMultiLineTextFieldContent(
    val focusManager: FocusManager,
    val modifier: Modifier, // Original outer modifier

    val horizontalPadding: Dp,
    val focusRequester: FocusRequester,
    val onFocusChange: (Boolean) -> Unit,
    val minHeight: Dp,
    val text: String,
    val onValueChange: (String) -> Unit,
    val maxLines: Int,
    val interactionSource: MutableInteractionSource,
    val focusedState: MutableState<Boolean>,
    val focusedColor: Color,
    val unfocusedColor: Color,
    val label: String,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val scrollState: ScrollState,
    val textStyle: TextStyle,
    val shape: RoundedCornerShape,
) {
    @Composable
    fun Content() {
        // region BasicTextField Setup
        val textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
        val cursorBrush: Brush = SolidColor(MaterialTheme.appColors.cursorColor)
        // Done is the IME action even though the field is multi-line. Pressing it clears focus
        // from the whole screen through focusManager, which then fires onFocusChanged with false.
        val keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        val onImeAction: KeyboardActionScope.() -> Unit = remember(focusManager) { { focusManager.clearFocus() } }
        val keyboardActions: KeyboardActions = KeyboardActions(onDone = onImeAction)
        val graphicsLayerBlock: GraphicsLayerScope.() -> Unit = remember { { } }
        // Keyed on onFocusChange only. It records the flag in focusedState first, so the next
        // composition sees it, then reports the same flag to the caller.
        val onFocusChanged: (FocusState) -> Unit = remember(onFocusChange) {
            { state ->
                focusedState.value = state.isFocused
                onFocusChange(state.isFocused)
            }
        }

        // The horizontal padding and the 16.dp top padding come first, so the focus target, the
        // height limit and the neon modifiers appended below all act on the inset area. heightIn
        // gets minHeight as both bounds, so the height stays at exactly minHeight whatever the
        // text length.
        val modelModifier = modifier.graphicsLayer(graphicsLayerBlock).padding(horizontal = horizontalPadding).padding(
                top = 16.dp
            ).focusRequester(focusRequester).onFocusChanged(onFocusChanged).heightIn(minHeight, minHeight)

        // When focused, the bottom glow is added whether or not there is text.
        val focusedContainerModifier = if (focusedState.value) modelModifier.then(
            Modifier.neonBottomGlow(16.dp, focusedColor, unfocusedColor, radius = 4.dp)
        )
        else modelModifier.then(Modifier)


        // Cases: focused gives the glow only. Unfocused with non-blank text gives the border only.
        // Unfocused with empty or whitespace-only text gives neither, since isBlank counts spaces
        // as blank.
        val defaultContainerModifier = if (!focusedState.value && !text.isBlank()) focusedContainerModifier.then(
                Modifier.neonBorder(16.dp, focusedColor, unfocusedColor)
            )
        else focusedContainerModifier.then(Modifier)

        // The field has no upper line bound, and its minimum line count comes from the maxLines
        // property. The field text uses the local bodyMedium style. The decorator gets
        // this.textStyle, the constructor's style, because the local val hides the property only
        // by its bare name.
        BasicTextField(
            modifier = defaultContainerModifier,
            value = text,
            onValueChange = onValueChange,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = false,
            maxLines = Int.MAX_VALUE,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            minLines = maxLines,
            readOnly = false,
            decorationBox = { textField ->
                MultiLineTextFieldDecorator(
                    value = text,
                    interactionSource = interactionSource,
                    label = label,
                    colors = colors,
                    contentPadding = contentPadding,
                    minHeight = minHeight,
                    scrollState = scrollState,
                    maxLines = maxLines,
                    textStyle = this.textStyle,
                    shape = shape
                )(textField)
            })
    }
}
