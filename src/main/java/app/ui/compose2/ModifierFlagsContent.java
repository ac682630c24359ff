/*
 * Calls one of three composables with a stored modifier, visibility flag and change flags, chosen
 * by an id. Id 0 draws the campaign status row, 1 the status step connector, and any other value
 * the video error toast. The composer comes from the first invoke argument. The second argument is
 * unboxed only as a type check, and its value is discarded in favour of the stored flags.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.campaign.card.CampaignStatusStepConnectorKt;
import app.functions2.Invoke2;
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeVideoSliderSectionKt;

import kotlin.Unit;

public final class ModifierFlagsContent implements Invoke2 {
    public final int classId;
    public final Modifier $modifier;
    public final int $$changed;
    public final boolean $visible;

    public ModifierFlagsContent(Modifier modifier, boolean z, int i, int i2) {
        this.classId = i2;
        this.$visible = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    /**
     * Fixes the id at 2, which falls to the default branch and so shows the video error toast.
     */
    public ModifierFlagsContent(Modifier modifier, int i, boolean z) {
        this.classId = 2;
        this.$visible = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                CampaignDetailStatusRowKt.showStatusRow(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$visible);
                unit = Unit.INSTANCE;
                break;
            case 1:
                CampaignStatusStepConnectorKt.showCampaignStatusStepConnector(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$visible);
                unit = Unit.INSTANCE;
                break;
            default:
                HomeVideoSliderSectionKt.VideoErrorToast(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$visible);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
