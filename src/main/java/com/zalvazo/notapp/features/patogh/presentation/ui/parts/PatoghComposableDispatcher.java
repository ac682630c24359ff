/*
 * One two-argument composable function class that serves thirteen different screens and sections.
 * The kind number fixes which one, and the untyped target holds that screen's component or state.
 * On invoke, kind picks the matching composable, target is cast to that composable's expected
 * type, and the call is made with the Composer and changed flags adjusted by the usual force-bit
 * step. Kinds 0 to 11 each have their own case, and every other kind falls through to the status
 * chip. Kind and target must therefore be paired correctly when an instance is created.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletUiState;
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent;
import com.zalvazo.notapp.features.profile.presentation.connect.ui.ConnectInstagramScreenKt;
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent;
import com.zalvazo.notapp.features.profile.presentation.edit.ui.EditProfileScreenKt;
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent;
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent;
import com.zalvazo.notapp.features.tickets.presentation.senttickets.ui.SentTicketsScreenKt;
import com.zalvazo.notapp.features.tickets.presentation.ui.TicketsScreenKt;
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent;
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyNotCoinSheetKt;
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent;
import com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletMainScreenKt;
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent;
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.PaymentResultScreenKt;
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent;
import com.zalvazo.notapp.features.wallet.presentation.sell.ui.SellNotCoinScreenKt;
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent;
import app.wallet.transactiondetail.TransactionDetailSheetKt;
import wallet.WalletComponent;
import walletflow.WalletFlowScreen;
import wallet.parts.PanelComponent;
import wallet.parts.PanelState;
import wallet.parts.TransactionDetailSectionsKt;
import kotlin.Unit;

public final class PatoghComposableDispatcher implements c7.p {
    /**
     * Selects the composable to call; it must agree with the runtime type of target, or the cast
     * in invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * Component or state object handed to the chosen composable, stored as Object so one class can
     * serve every kind.
     */
    public final Object target;
    /**
     * Captured changed flags; each invoke ORs in bit 1 and runs the result through
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * The argument order is component, changed, kind, which differs from the field order, so pass
     * kind last.
     */
    public PatoghComposableDispatcher(
            Object component,
            int changed,
            int kind
    ) {
        this.kind = kind;
        target = component;
        flags = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // In every branch the second argument is cast to Integer rather than Number, so it must be
        // a boxed Integer. Its value is then discarded.
        switch (this.kind) {

            // Kind 0 renders the wallet summary from a PatoghWalletUiState rather than a
            // component.
            case 0: {
                Composer composer =  (Composer) o1;
                ((Integer) o2).intValue();
                PatoghWalletUiState uiState = (PatoghWalletUiState) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PatoghWalletSummaryCardKt.WalletSummaryContent(uiState, composer, $changed);
                break;
            }

            // Kind 1 expects a ConnectInstagramComponent.
            case 1: {
                Composer composer =  (Composer) o1;
                ((Integer) o2).intValue();
                ConnectInstagramComponent component = (ConnectInstagramComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ConnectInstagramScreenKt.ConnectInstagramScreen(component, composer, $changed);
                break;
            }

            // Kind 2 expects an EditProfileComponent.
            case 2: {
                Composer composer =  (Composer) o1;
                ((Integer) o2).intValue();
                EditProfileComponent component = (EditProfileComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                EditProfileScreenKt.EditProfileScreen(component, composer, $changed);
                break;
            }

            // Kind 3 expects a SentTicketsComponent.
            case 3: {
                Composer composer =  (Composer) o1;
                ((Integer) o2).intValue();
                SentTicketsComponent component = (SentTicketsComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SentTicketsScreenKt.SentTicketsScreen(component, composer, $changed);
                break;
            }

            // Kind 4 expects a TicketsComponent.
            case 4: {
                Composer composer =  (Composer) o1;
                ((Integer) o2).intValue();
                TicketsComponent component = (TicketsComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TicketsScreenKt.TicketsScreen(component, composer, $changed);
                break;
            }

            // Kind 5 expects a BuyNotCoinComponent and shows the buy sheet.
            case 5: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                BuyNotCoinComponent component = (BuyNotCoinComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BuyNotCoinSheetKt.BuyNotCoinSheet(component, composer, $changed);
                break;
            }

            // Kind 6 expects a WalletMainComponent.
            case 6: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                WalletMainComponent component = (WalletMainComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WalletMainScreenKt.WalletMainScreen(component, composer, $changed);
                break;
            }

            // Kind 7 expects a PaymentResultComponent.
            case 7: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                PaymentResultComponent component = (PaymentResultComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaymentResultScreenKt.PaymentResultScreen(component, composer, $changed);
                break;
            }

            // Kind 8 expects a SellComponent.
            case 8: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                SellComponent component = (SellComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SellNotCoinScreenKt.SellNotCoinScreen(component, composer, $changed);
                break;
            }

            // Kind 9 expects a TransactionDetailComponent and shows the detail sheet.
            case 9: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                TransactionDetailComponent component = (TransactionDetailComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TransactionDetailSheetKt.TransactionDetailSheet(component, composer, $changed);
                break;
            }

            // Kind 10 expects a WalletComponent and renders the whole wallet flow screen.
            case 10: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                WalletComponent component = (WalletComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WalletFlowScreen.WalletFlowScreen(component, composer, $changed);
                break;
            }

            // Kind 11 expects a PanelComponent and renders the centre section.
            case 11: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                PanelComponent component = (PanelComponent) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TransactionDetailSectionsKt.notingCenterSection(component, composer, $changed);
                break;
            }

            // Catches kind 12 and any value outside 0 to 11. Target is always cast to PanelState
            // here, so an unexpected kind with a different target fails on the cast.
            default: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                PanelState state = (PanelState) target;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TransactionDetailSectionsKt.statusChip(state, composer, $changed);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
