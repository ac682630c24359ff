package wallet;

import com.arkivanov.decompose.value.Value;
import app.navigation.Activatable;
import app.navigation.Navigable;

/**
 * Wallet screen exposing its child stack and detail slot as observable values.
 */
public interface WalletComponent extends Navigable, Activatable {
    Value getChildStack();

    Value getDetailSlot();

    void onPaymentSuccess();

    @Override
    void onBack();
}
