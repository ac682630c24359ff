package state

import com.zalvazo.notapp.features.noting.domain.model.NotingHomeData

/** The noting centre's home: its data once loaded (null after a failed load), and whether a purchase is running. */
data class NotingHomeUiState(
    val isLoading: Boolean,
    val data: NotingHomeData?,
    val isPurchasing: Boolean,
)
