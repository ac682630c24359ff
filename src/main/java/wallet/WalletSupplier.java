/*
 * Zero-argument function class covering two wallet component suppliers, chosen by index. Index 0
 * creates the initial value, and any other index provides the child component.
 */
package wallet;

import com.zalvazo.notapp.features.wallet.presentation.component.WalletComponentImpl;
import app.functions2.Invoke0;

public final class WalletSupplier implements Invoke0 {
    public final int index;
    public final WalletComponentImpl component;

    public WalletSupplier(WalletComponentImpl component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return WalletComponentImpl.createInitialValue(this.component);
            default:
                return WalletComponentImpl.provideChildComponent(this.component);
        }
    }
}
