/*
 * Re-invokes the campaign time-period timeline with a stored period, modifier and text. It uses
 * the stored change flags with the low bit set and passed through updateChangedFlags. The incoming
 * flag integer is unboxed and discarded.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.campaign.model2.CampaignTimePeriod;
import app.functions2.Invoke2;

import kotlin.Unit;

public final class StateTextContent implements Invoke2 {
    public final int classId;
    public final Modifier $modifier;
    public final CampaignTimePeriod $state;
    public final int $$changed;
    public final String $timePeriodText;

    public StateTextContent(CampaignTimePeriod campaignTimePeriod, Modifier modifier, String str, int i, int i2) {
        this.classId = i2;
        this.$state = campaignTimePeriod;
        this.$modifier = modifier;
        this.$timePeriodText = str;
        this.$$changed = i;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the identical call, so the id has no effect on the output; any id,
        // such as 0 or 5, draws the same timeline.
        switch (i) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CampaignTimePeriodTimeline.Timeline(this.$state, this.$modifier, this.$timePeriodText, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CampaignTimePeriodTimeline.Timeline(this.$state, this.$modifier, this.$timePeriodText, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
