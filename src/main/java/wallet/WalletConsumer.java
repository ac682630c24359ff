/*
 * One single-argument callback class stands in for four wallet component handlers, picked by
 * index. Index 0 handles a clicked transaction, 1 a sell result flag, 2 a child stack change, and
 * any other value a detail slot change. The input is cast to the type that handler takes, and the
 * handler's result is returned.
 */
package wallet;

import com.arkivanov.decompose.router.slot.ChildSlot;
import com.arkivanov.decompose.router.stack.ChildStack;
import com.zalvazo.notapp.features.wallet.presentation.component.WalletComponentImpl;
import app.functions2.Invoke1;
import transactions.TransactionItem;

public final class WalletConsumer implements Invoke1 {
    public final int index;
    public final WalletComponentImpl component;

    public WalletConsumer(WalletComponentImpl component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.index) {
            case 0:
                return WalletComponentImpl.onTransactionClicked(this.component, (TransactionItem) input);
            case 1:
                // The Boolean is unboxed, so a null input throws NullPointerException.
                return WalletComponentImpl.onSellResult(this.component, ((Boolean) input).booleanValue());
            case 2:
                return WalletComponentImpl.onChildStackChanged(this.component, (ChildStack) input);
            default:
                return WalletComponentImpl.onDetailSlotChanged(this.component, (ChildSlot) input);
        }
    }
}
