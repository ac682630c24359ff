/*
 * Body lambda for the status chip inside the transaction detail sections. Compose calls invoke
 * with a Composer and an Integer of change flags. Every branch asks the composer whether to run,
 * then either draws statusChip for the captured state with a changed mask of 0 or skips to the end
 * of its group. The branches differ only in the trace key and label given to traceEventStart, so
 * the section index changes what tracing reports, not what is drawn.
 */
package wallet.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions2.Invoke2;

import kotlin.Unit;

// Renders the status chip of a transaction detail section; the section index picks the trace key.
public final class SectionContentLambda implements Invoke2 {
    /**
     * Indexes 0 to 5 pick their own trace key. Any other value, negative ones included, uses the
     * last branch's key.
     */
    public final int section;
    /**
     * State handed unchanged to statusChip in every branch.
     */
    public final PanelState state;
    public SectionContentLambda(PanelState state, int section) {
        this.section = section;
        this.state = state;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int section = this.section;
        Composer composer = (Composer) composerArg;
        // Unboxing throws if the flags argument is null or not an Integer, before any branch runs.
        int intValue = (Integer) flagsArg;
        switch (section) {
            case 0:
                // shouldExecute gets true when the two low flag bits differ from 2, plus bit 0.
                // Flags of 2 give (false, 0), which lets the composer skip, while flags of 3 give
                // (true, 1) and flags of 0 give (true, 0).
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are guarded by the same check, so a span is opened only
                    // while tracing is active. The end call must come after statusChip to close
                    // that span.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(783638723, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailBuySection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:471)");
                    }
                    TransactionDetailSectionsKt.statusChip(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body does not run, the composer moves past the whole group, so
                    // nothing in it is redrawn.
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit directly, so no case falls through to the next.
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-539544119, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailNotingCenterSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:664)");
                    }
                    TransactionDetailSectionsKt.statusChip(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1819972665, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailSystemSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:782)");
                    }
                    TransactionDetailSectionsKt.statusChip(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-412151557, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailInviteSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:714)");
                    }
                    TransactionDetailSectionsKt.statusChip(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-318314749, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailEventSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:563)");
                    }
                    TransactionDetailSectionsKt.statusChip(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(926625033, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailCampaignSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:131)");
                    }
                    TransactionDetailSectionsKt.statusChip(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for section 6 and for any index outside 0 to 5. It draws the same chip under
            // its own trace key.
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-848469339, intValue, -1, "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionDetailCashoutSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionDetailSections.kt:382)");
                    }
                    TransactionDetailSectionsKt.statusChip(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
