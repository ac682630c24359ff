/*
 * One two-argument function class serves two child factories of a wallet component, chosen by
 * index. Index 0 builds a stack child from a Route, and any other index builds a detail slot child
 * from a DetailConfig. Both arguments are cast, so a wrong type throws ClassCastException.
 */
package wallet;

import com.arkivanov.decompose.ComponentContext;
import com.zalvazo.notapp.features.wallet.presentation.component.WalletComponentImpl;
import app.functions2.Invoke2;

public final class WalletBiFunction implements Invoke2 {
    public final int index;
    public final WalletComponentImpl component;

    public WalletBiFunction(WalletComponentImpl component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object invoke(Object config, Object context) {
        switch (this.index) {
            case 0:
                return WalletComponentImpl.createChildComponent(this.component, (Route) config, (ComponentContext) context);
            default:
                return WalletComponentImpl.createDetailChild(this.component, (DetailConfig) config, (ComponentContext) context);
        }
    }
}
