/*
 * Turns a zero-argument invoke into one WalletMainComponent call chosen by kind: 0 reloads the
 * overview, 1 opens buying, and any other value opens selling. One class can thus serve as several
 * click callbacks.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui;

import app.functions2.Invoke0;
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent;
import kotlin.Unit;

public final class WalletMainActionFunction implements Invoke0 {
    public final int kind;
    public final WalletMainComponent component;

    public WalletMainActionFunction(WalletMainComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                component.reloadOverview();
                break;
            case 1:
                component.openBuyNotCoin();
                break;
            // For example, kind 2 and kind -1 both end here and open the sell screen.
            default:
                component.openSellNotCoin();
                break;
        }
        return Unit.INSTANCE;
    }
}
