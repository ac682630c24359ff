/*
 * Holds one snapshot of the form: each field's raw text with its validation results, plus the
 * consent flag and the sell button's active and loading flags. Only shebaText may be null.
 */
package app.taltelio.state

import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel as DomainCheckResult

data class SellNotCoinUiState(
    val nameText: String,
    val nameChecks: List<DomainCheckResult>,
    val shebaText: String?,
    val shebaChecks: List<DomainCheckResult>,
    val amountText: String,
    val amountChecks: List<DomainCheckResult>,
    val consented: Boolean,
    val isSellButtonActive: Boolean,
    val isLoadingButton: Boolean,
)
