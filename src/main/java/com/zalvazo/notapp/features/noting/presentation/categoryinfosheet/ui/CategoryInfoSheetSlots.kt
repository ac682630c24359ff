/*
 * Renders one slot of the category info sheet: index 0 draws a title row with a round close icon,
 * and any other index draws a full-width button. The icon and the button both call the same
 * component's onClose, so both ways out of the sheet go through one callback. The title and button
 * labels are literal strings, not resources.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_bottom_sheet
import org.jetbrains.compose.resources.painterResource
import categoryinfo.CategoryInfoSheetComponent

/**
 * slotIndex is fixed at construction, so each instance renders only one section; showing both
 * needs two instances, for example 0 and 1.
 */
class CategoryInfoSheetSlots(
    val sheetComponent: CategoryInfoSheetComponent,
    val slotIndex: Int
) {

    // Slot 0 is the header row, any other index the footer button.
    @Composable
    fun Content() {
        when (slotIndex) {
            0 -> HeaderSection()

            else -> FooterSection(sheetComponent)
        }
    }

    @Composable
    private fun HeaderSection() {
        // SpaceBetween pushes the title to the start edge and the close icon to the end edge, each
        // 20dp in from the side.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "مثلث قدرت ناتینگ",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall
            )

            Image(
                painter = painterResource(Res.drawable.close_bottom_sheet),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable(onClick = sheetComponent::onClose)
            )
        }
    }

    @Composable
    private fun FooterSection(sheetComponent: CategoryInfoSheetComponent) {
        NotFilledButtonText(
            text = "فهمیدم!",
            true,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(
                    bottom = 16.dp,
                    top = 8.dp
                ),
            onClick = sheetComponent::onClose,
            0.dp
        )
    }
}
