/*
 * Wallet screen contract: an observable child stack of routes, an observable detail slot, a
 * payment success handler and back handling, added to what Navigable and Activatable require.
 */
package wallet;

import com.arkivanov.decompose.router.slot.ChildSlot;
import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;
import app.navigation.Activatable;
import app.navigation.Navigable;

public interface WalletComponent extends Navigable, Activatable {
    Value<ChildStack<Route, ChildItem>> getChildStack();

    Value<ChildSlot<DetailConfig, TxDetailConfig>> getDetailSlot();

    void onPaymentSuccess();

    @Override
    void onBack();
}
