/*
 * Draws a category picker: one radio row per ticket category in a padded list, then a continue
 * button and a cancel button held at the bottom by a spacer. The function keeps no state; the
 * caller supplies the selection and the enabled flag and gets every tap back through the
 * callbacks, so a tapped row only shows as selected once the caller passes that category back in
 * as selectedCategory.
 */
package app.tickets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.NotRadioButtonWithTitle
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.cancel
import not.composeapp.generated.resources.tickets_category_continue
import org.jetbrains.compose.resources.stringResource
import tickets.TicketCategory

@Composable
fun renderSelectCategory(
    options: List<TicketCategory>,
    selectedCategory: TicketCategory?,
    enabled: Boolean,
    onCategorySelected: (TicketCategory) -> Unit,
    onContinue: () -> Unit,
    onCancel: (String) -> Unit,
    modifier: Modifier
) {
    val continueText = stringResource(Res.string.tickets_category_continue)
    val cancelText = stringResource(Res.string.cancel)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A row is selected when its category equals selectedCategory, so a null selection
            // marks no row; showDivider leaves out only the last row, e.g. with three options rows
            // 0 and 1 get a divider and row 2 does not, and an empty list draws no rows.
            options.forEachIndexed { index, category ->
                NotRadioButtonWithTitle(
                    title = category.title,
                    selected = category == selectedCategory,
                    onClick = { onCategorySelected(category) },
                    modifier = Modifier.fillMaxWidth(),
                    showDivider = index != options.lastIndex
                )

            }
        }

        // Takes the outer column's leftover height, pushing the buttons to its bottom when the
        // passed modifier gives that column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // onContinue runs only while enabled is true, checked again inside the click handler.
            NotFilledButtonText(
                text = continueText,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth(),
                onClick = { if (enabled) onContinue() }
            )

            // Cancel is always clickable and hands the caller its own localized label.
            NotOutlinedButtonText(
                text = cancelText,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onCancel(cancelText) }
            )
        }
    }
}
