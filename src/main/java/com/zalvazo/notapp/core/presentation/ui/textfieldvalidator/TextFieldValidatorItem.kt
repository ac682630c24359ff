/*
 * Renders one validation rule as a row, with a status icon followed by the rule's localized
 * message. ValidationRow resolves the message from the model's string resource. It cross-fades
 * between a green check and a red cross whenever the model's isValid flag changes.
 */
package com.zalvazo.notapp.core.presentation.ui.textfieldvalidator

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import app.theme2.appColors

@Composable
internal fun ValidationRow(
    item: TextFieldValidatorItemModel,
    modifier: Modifier = Modifier
) {
	val message = stringResource(item.textRes)
	
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Remembered so the transition spec keeps its identity across recompositions.
		val transitionSpec = remember<AnimatedContentTransitionScope<Boolean>.() -> ContentTransform> {
			{ fadeIn() togetherWith fadeOut() }
		}
		// The content is keyed on the Boolean. When isValid flips from false to true, the red
		// cross fades out while the green check fades in, both at 16 dp. Recomposing with an
		// unchanged value does not replay the transition.
		AnimatedContent(
			targetState = item.isValid,
			transitionSpec = transitionSpec
		) { isValid ->
			Icon(
				modifier = Modifier.size(16.dp),
				imageVector = if (isValid) Icons.Filled.CheckCircle else Icons.Filled.Close,
				contentDescription = null,
				tint = if (isValid) Color.Green else Color.Red
			)
		}
		// The fixed 4 dp gap separates the icon from the text, and the Row centers both
		// vertically.
		Spacer(modifier = Modifier.width(4.dp))
		// The text color comes from the theme's onSurface, not from validity, so only the icon
		// shows whether the rule passes or fails.
		Text(
			text = message,
			color = MaterialTheme.appColors.onSurface,
			style = MaterialTheme.typography.bodySmall
		)
	}
}
