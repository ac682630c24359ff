/*
 * Replays one of several composables when the Compose runtime asks for a restart. The constructor
 * stores two opaque arguments, a changed mask and a variant index. invoke casts the two arguments
 * to the types the chosen target needs, sets the mask's low bit, passes it through
 * updateChangedFlags and calls that target with the given Composer. Variants 0 to 5 reach the
 * transaction detail sections, 6 reaches the labeled value row, and any other value reaches the
 * campaign contract screen.
 */
package wallet.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.campaign.ui.CampaignContractScreenKt;
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent;
import detail.BuyDetail;
import detail.CampaignDetail2;
import detail.CashoutDetail;
import detail.EventDetail;
import detail.InviteDetail;
import detail.SystemDetail;
import app.functions2.Invoke2;

import kotlin.Unit;

// Restart lambda that recomposes one of the section composables, chosen by the variant index.
public final class ParamsLambda implements Invoke2 {
    /**
     * Selects the target in invoke. It must match the runtime types of first and second, or the
     * casts fail with ClassCastException.
     */
    public final int variant;
    /**
     * First argument of the target: a detail object, a label String or a ContractComponent,
     * depending on variant.
     */
    public final Object first;
    public final Object second;
    /**
     * Changed mask captured from the original call and reused on every restart.
     */
    public final int changed;
    public ParamsLambda(Object first, Object second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each branch casts, calls its target and breaks, so exactly one composable runs per
        // invoke before Unit is returned.
        switch (variant) {
            case 0: {
                BuyDetail first = (BuyDetail) this.first;
                ContentState second = (ContentState) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Unboxing the flags argument only fails on null or a non-Integer, and its value
                // is not used. The captured mask gets bit 0 set first, so a mask of 4 reaches
                // updateChangedFlags as 5.
                TransactionDetailSectionsKt.buySection(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                CampaignDetail2 first = (CampaignDetail2) this.first;
                ContentState second = (ContentState) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TransactionDetailSectionsKt.penaltySection(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                SystemDetail first = (SystemDetail) this.first;
                ContentState second = (ContentState) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TransactionDetailSectionsKt.systemSection(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                InviteDetail first = (InviteDetail) this.first;
                ContentState second = (ContentState) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TransactionDetailSectionsKt.inviteSection(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 4: {
                EventDetail first = (EventDetail) this.first;
                ContentState second = (ContentState) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TransactionDetailSectionsKt.eventSection(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 5: {
                CashoutDetail first = (CashoutDetail) this.first;
                ContentState second = (ContentState) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TransactionDetailSectionsKt.cashoutSection(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            // Variant 6 pairs a label with a composable lambda, which labeledValueRow receives as
            // its second argument.
            case 6: {
                String first = (String) this.first;
                app.functions2.Invoke2 second = (app.functions2.Invoke2) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TransactionDetailSectionsKt.labeledValueRow(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            // Any variant outside 0 to 6, negative ones included, lands here and expects a
            // ContractComponent and a Modifier.
            default: {
                ContractComponent first = (ContractComponent) this.first;
                Modifier second = (Modifier) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                CampaignContractScreenKt.CampaignContractScreen(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
