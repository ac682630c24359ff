/*
 * Acts as a composable content lambda that draws one timeline row from a captured title and
 * subtitle through PublishmentStepKt.ReelTimelineRow. The invoke arguments are the Composer and an
 * Integer of changed flags. The variant only picks which trace key and label are used, and both
 * branches draw the same row. The row is drawn only when the composer says the group must execute;
 * otherwise the whole group is skipped.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class PublishmentStepLambda implements Invoke2 {
    /**
     * 0 selects the first trace key; any other value falls to the default branch.
     */
    public final int variant;
    public final String title;
    public final String subtitle;

    public PublishmentStepLambda(String title, String subtitle, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        String subtitle = this.subtitle;
        String title = this.title;
        // Unboxed before the switch, so obj2 must be an Integer in every variant or a
        // ClassCastException follows.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits equal 2, the composer may skip. With obj2 = 2, (2 & 3) !=
                // 2 is false, so the row is skipped if the composer allows it. With obj2 = 0, the
                // first argument is true and the row is drawn.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are guarded by the same check, so they stay paired
                    // around the row call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(584033625, intValue, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.PublishmentStep.<anonymous>.<anonymous> (PublishmentStep.kt:220)");
                    }
                    PublishmentStepKt.ReelTimelineRow(title, subtitle, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the row composed earlier in place without calling
                    // ReelTimelineRow.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1929787832, intValue, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.PublishmentStep.<anonymous>.<anonymous> (PublishmentStep.kt:229)");
                    }
                    PublishmentStepKt.ReelTimelineRow(title, subtitle, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
