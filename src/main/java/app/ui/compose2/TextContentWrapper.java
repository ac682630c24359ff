/*
 * Re-invokes one of five text-plus-modifier composables chosen by an id fixed at construction. Id
 * 0 shows the time-period header box, 1 the joined step placeholder, 2 the joined step status
 * badge, 3 the publishment label, and any other id the sent tickets status badge. Each branch
 * passes the stored text, the stored modifier and the stored flags after setting their low bit and
 * running them through updateChangedFlags. The composer comes from the first argument, and the
 * second argument's value is ignored.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.JoinedCampaignStepPlaceholderKt;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.JoinedCampaignStepStatusBadgeKt;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.PublishmentStepKt;
import features.tickets.ui.SentTicketsStatusBadgeKt;

import kotlin.Unit;

public final class TextContentWrapper implements Invoke2 {
    public final int classId;
    public final Modifier $modifier;
    public final int $$changed;
    public final String $text;

    /**
     * The parameter order differs from the field order: text first, then modifier, flags, and the
     * id last.
     */
    public TextContentWrapper(String str, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.$text = str;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CampaignTimePeriodHeader.CampaignTimePeriodHeaderBox(this.$text, this.$modifier, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                JoinedCampaignStepPlaceholderKt.JoinedCampaignStepPlaceholder(this.$text, this.$modifier, composer, changedFlags);
                break;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                JoinedCampaignStepStatusBadgeKt.JoinedCampaignStepStatusBadge(this.$text, this.$modifier, composer, changedFlags);
                break;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PublishmentStepKt.LabelText(this.$text, this.$modifier, composer, changedFlags);
                break;
            }
            // Any id outside 0 to 3, including negative ones, lands here; for example, id 4 and id
            // 9 both show the sent tickets badge.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SentTicketsStatusBadgeKt.SentTicketsStatusBadge(this.$text, this.$modifier, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
