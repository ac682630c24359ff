/*
 * Renders the bottom action area of an onboarding step as a full-width column whose button group
 * is pushed to the bottom edge. A filled confirm button calls onNext, and an outlined back button
 * calling onPrevious appears only when showBack is true.
 */
package app.login.stepblock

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

/** Block view for the onboarding step: confirm action and, if [showBack] is set, a back action. */
@Composable
fun OnboardingBlock(
    showBack: Boolean,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted spacer absorbs the outer column's spare height, so the button group below
        // sits at the column's bottom.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            NotFilledButtonText(
                text = "فهمیدم!",
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = onNext,
            )
            // When showBack is false the back button is left out of composition entirely, and the
            // confirm button stands alone.
            if (showBack) {
                NotOutlinedButtonText(
                    text = "بازگشت",
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onPrevious,
                )
            }
        }
    }
}
