/*
 * Wraps the transaction detail component and prints itself as TxDetail; it implements no other
 * type.
 */
package wallet

import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent

public data class TxDetailConfig(
    public val component: TransactionDetailComponent
) {
    override fun toString(): String = "TxDetail(component=$component)"
}
