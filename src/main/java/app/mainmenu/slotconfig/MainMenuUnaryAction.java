package app.mainmenu.slotconfig;

import com.arkivanov.decompose.router.slot.ChildSlot;
import com.arkivanov.decompose.router.stack.ChildStack;
import com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuComponentImpl;
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletSeed;
import app.functions2.Invoke1;
import payment.BuyNotCoinRequest;

/**
 * One-argument callback that dispatches on selector. The argument's runtime type must match the
 * case, or the cast throws ClassCastException.
 */
public final class MainMenuUnaryAction implements Invoke1 {
    public MainMenuUnaryAction(MainMenuComponentImpl mainMenuComponentImpl, int selector) {
        this.selector = selector;
        this.component = mainMenuComponentImpl;
    }

    @Override
    public final Object invoke(Object p) {
        switch (selector) {
            case 0: {
                // A null argument throws NullPointerException when unboxed here; the int case
                // below behaves the same way.
                final boolean canGoBack = (boolean) p;
                return MainMenuComponentImpl.onCanExitChanged(component, canGoBack);
            }
            case 1: {
                final int index = (int) p;
                return MainMenuComponentImpl.onSelectedIndexChanged(component, index);
            }
            case 2: {
                final BuyNotCoinRequest request = (BuyNotCoinRequest) p;
                return MainMenuComponentImpl.childOpenBuyNotCoin(component, request);
            }
            case 3: {
                final BuyNotCoinRequest request = (BuyNotCoinRequest) p;
                return MainMenuComponentImpl.childRequestBuyNotCoin(component, request);
            }
            case 4: {
                final PatoghWalletSeed seeds = (PatoghWalletSeed) p;
                return MainMenuComponentImpl.homeOpenPatogh(component, seeds);
            }
            case 5: {
                final BuyNotCoinRequest request = (BuyNotCoinRequest) p;
                return MainMenuComponentImpl.walletOpenBuyNotCoin(component, request);
            }
            case 6: {
                final boolean canGoBack = (boolean) p;
                return MainMenuComponentImpl.sheetDismissPaymentResult(component, canGoBack);
            }
            case 7: {
                final ChildStack stack = (ChildStack) p;
                return MainMenuComponentImpl.onChildStackChanged(component, stack);
            }
            // Selector 8 and any unlisted value land here and expect a ChildSlot.
            default: {
                final ChildSlot slot = (ChildSlot) p;
                return MainMenuComponentImpl.onSheetSlotChanged(component, slot);
            }
        }
    }
    public final int selector;
    public final MainMenuComponentImpl component;
}
