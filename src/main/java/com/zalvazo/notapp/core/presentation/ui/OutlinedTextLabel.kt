/*
 * One invoke covers three behaviours, chosen by caseIndex, and text and style are typed Any? and
 * cast for each case. Cases 0 and 1 draw a one-line Text, and only case 0 stretches it to the full
 * width. Any other case treats text as a ktor StringValuesBuilder and style as a two-argument
 * predicate, and copies the entry values that pass the predicate into the builder. Every path
 * returns Unit.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import io.ktor.util.StringValuesBuilder

class OutlinedTextLabel(
    private val caseIndex: Int,
    private val endAligned: Boolean,
    private val text: Any?,
    private val style: Any?,
) {
    @Composable
    operator fun invoke(entryName: Any?, entryValues: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Full width is what lets TextAlign.End push the text to the right edge.
                Text(
                    text = text as String,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = if (endAligned) TextAlign.End else TextAlign.Start,
                    maxLines = 1,
                    style = style as TextStyle
                )
                return Unit
            }

            1 -> {
                Text(
                    text = text as String,
                    textAlign = if (endAligned) TextAlign.End else TextAlign.Start,
                    maxLines = 1,
                    style = style as TextStyle
                )
                return Unit
            }

            else -> {
                // Only this branch reads entryName and entryValues; arguments of the wrong type
                // throw at these casts.
                val builder = text as StringValuesBuilder
                val action = style as Function2<*, *, *>
                val name = entryName as String
                @Suppress("UNCHECKED_CAST")
                val values = entryValues as List<String>
                // Keeps the values the action accepts; endAligned keeps a name with none left.
                @Suppress("UNCHECKED_CAST")
                val kept = values.filter { (action as (String, String) -> Boolean)(name, it) }
                // Example: name "a" with values [x, y] and an action that accepts only y appends
                // "a" with [y]. If nothing is accepted, appendAll runs with an empty list only
                // when endAligned is true; otherwise the builder is left untouched.
                if (endAligned || kept.isNotEmpty()) builder.appendAll(name, kept)
                return Unit
            }
        }
    }
}
