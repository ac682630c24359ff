/*
 * Draws a fixed phone-number prefix: a circular flag image, the "+98" dialing code, and a vertical
 * divider. The caller sets the divider height in dp as a Float. PhoneTextFieldDecorator uses it as
 * the field's leading icon.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import not.composeapp.generated.resources.iran
import not.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.vectorResource

@Composable
fun CountryCodePrefix(
    height: Float
) {
    // The 12dp end padding keeps the divider from touching the typed digits that follow the
    // leading icon.
    Row(
        modifier = Modifier.padding(end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        // Clipping to CircleShape crops the flag vector into a 24dp circle.
        Image(
            imageVector = vectorResource(Res.drawable.iran),
            contentDescription = "Iran flag",
            modifier = Modifier
                .clip(CircleShape)
                .size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "+98",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The height is converted from Float to Dp, so 24f gives a 24dp divider. The divider then
        // spans only that height, not the whole text field.
        VerticalDivider(
            modifier = Modifier.height(height.dp).clip(RectangleShape),
            color = MaterialTheme.colorScheme.primary
        )
    }
}
