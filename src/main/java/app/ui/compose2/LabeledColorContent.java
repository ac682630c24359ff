/*
 * Re-invokes one of three composables with a stored color, label, modifier and change flags,
 * picked by an id fixed at construction. Id 0 shows the campaign timer, 1 a tag chip, and any
 * other id an adjective chip. The public invoke unpacks the composer and the flag integer and
 * delegates to the private overload, which ignores that integer and uses the stored flags instead.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.event.ui3.EventTagsKt;
import app.functions2.Invoke2;
import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheetComposables;

import kotlin.Unit;

public final class LabeledColorContent implements Invoke2 {
    public final int classId;
    public final long $color;
    public final String $label;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * This constructor always selects id 0, the timer.
     */
    public LabeledColorContent(long j, String str, Modifier modifier, int i) {
        this.classId = 0;
        this.$color = j;
        this.$label = str;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    public LabeledColorContent(String str, long j, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.$label = str;
        this.$color = j;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    private final Object invoke(Composer composer, int i) {
        switch (this.classId) {
            case 0:
                // Each branch sets the low bit of the stored flags and passes the result through
                // updateChangedFlags before the call. The argument order is flags, color,
                // composer, modifier, label.
                CampaignDetailTimerKt.showTimer(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$color, composer, this.$modifier, this.$label);
                break;
            case 1:
                EventTagsKt.showTagChip(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$color, composer, this.$modifier, this.$label);
                break;
            default:
                CategoryInfoSheetComposables.adjectiveChip(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$color, composer, this.$modifier, this.$label);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }
}
