/*
 * Lays out the animated checkbox next to text built from several ConditionText pieces, some of
 * which respond to taps. The pieces are joined into one annotated string in which each tappable
 * piece is colored and tagged with its list index. The Text stores its layout in remembered state,
 * and the tap detector uses that layout to turn a touch position into a character offset, find the
 * tag and call that item's onClick.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

@Composable
fun NotCheckBoxWithValidators(
    list: List<ConditionText>,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val textStyle = MaterialTheme.typography.bodyLarge
    val onBackgroundColor = MaterialTheme.colorScheme.onBackground
    val termsColor = MaterialTheme.colorScheme.primary

    val annotatedString = buildAnnotatedString {
        list.forEachIndexed { index, item ->
            val translatableText = stringResource(item.text)
            val start = length
            append(translatableText)
            if (item.isClickable) {
                addStyle(SpanStyle(color = termsColor), start, length)
                addStringAnnotation("click", index.toString(), start, length)
            } else {
                addStyle(SpanStyle(color = onBackgroundColor), start, length)
            }
        }
    }

    // Holds the latest layout from onTextLayout; it stays null until the first layout, and taps
    // before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // checked and onCheckedChange pass straight through, so tapping the text never toggles the
        // box.
        NotCheckBox(
            checked = checked,
            onCheckedChange = onCheckedChange
        )

        // weight(1f) gives the text the room left after the checkbox and the 12dp gap; long text
        // wraps to two lines and ends with an ellipsis.
        Text(
            text = annotatedString,
            style = textStyle,
            modifier = Modifier
                .weight(1f)
                .pointerInput(annotatedString) {
                    // The pointerInput is keyed on annotatedString, so the detector restarts and
                    // reads the new string whenever the text changes.
                    detectTapGestures { tapPosition ->
                        val textLayoutResult = layoutResult.value ?: return@detectTapGestures
                        // Maps the tap to a character offset. An empty range at that offset
                        // returns the annotations covering it, so a tap on plain text finds none
                        // and does nothing. A match is parsed back to its list index, and that
                        // item's onClick runs if it is set.
                        val offset = textLayoutResult.getOffsetForPosition(tapPosition)

                        // The annotation holds the index of the tapped item
                        annotatedString.getStringAnnotations("click", offset, offset)
                            .firstOrNull()
                            ?.let { annotation ->
                                list[annotation.item.toInt()].onClick?.invoke()
                            }
                    }
                },
            onTextLayout = { textLayoutResult ->
                layoutResult.value = textLayoutResult
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
