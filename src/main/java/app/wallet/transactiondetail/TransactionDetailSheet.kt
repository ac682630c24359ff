/*
 * Shows a transaction's details in a Material 3 modal bottom sheet driven by a Decompose
 * component. The component's ui value is observed as Compose state, so every new value recomposes
 * the page. When the user swipes the sheet down or taps outside it, the sheet calls the
 * component's onClose.
 */
package app.wallet.transactiondetail

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TransactionDetailSheet(component: TransactionDetailComponent) {
    val state by component.ui.subscribeAsState()
    // Skipping the partial state makes the sheet open fully expanded, and a drag-down dismisses it
    // straight from there.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = component::onClose,
        modifier = Modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 48.dp, topEnd = 48.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        TransactionDetailPage(uiState = state, component = component)
    }
}
