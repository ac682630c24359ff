/*
 * Stores either a measured width or a text line count into one shared int state, chosen by
 * setSmall.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

/**
 * ًمعرفی:
 *  حالت true:  لیسنر اندازه (onSize)
 *  حالت false: لیسنر TextLayout (onTextLayout)
 */
internal class SizeOrLineCountSetter(
    private val setSmall: Boolean,
    private val lineCountState: MutableIntState
) : (Any) -> Unit {
    /**
     * A layout value of the other type fails the cast and throws ClassCastException.
     */
    override fun invoke(layout: Any) {
        if (setSmall) {
            lineCountState.intValue = (layout as IntSize).width
        } else {
            lineCountState.intValue = (layout as TextLayoutResult).lineCount
        }
    }
}
