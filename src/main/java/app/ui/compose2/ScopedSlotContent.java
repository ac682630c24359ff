/*
 * Calls one of four modifier-only composables by id and forwards two stored integers whose roles
 * differ by branch. Id 0 draws a timeline dot, 1 a loading indicator, and 2 forwards to a library
 * function and returns its result. Any other id draws a neon line.
 */
package app.ui.compose2;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;
import com.zalvazo.notapp.core.presentation.ui.NotNeonLineKt;
import unnamed.NotLoadingIndicatorKt;

import kotlin.Unit;

public final class ScopedSlotContent implements Invoke2 {
    public final int classId;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Stores the first integer in $$changed and the second in $$default, whatever the id.
     */
    public ScopedSlotContent(Modifier modifier, int i, int i2, int i3) {
        this.classId = i3;
        this.$$changed = i;
        this.$modifier = modifier;
        this.$$default = i2;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // For id 0 the roles swap: $$changed is passed raw in second place, while
                // $$default gets its low bit set and goes through updateChangedFlags.
                CampaignTimePeriodTimeline.Dot(this.$modifier, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                unit = Unit.INSTANCE;
                break;
            case 1:
                NotLoadingIndicatorKt.NotLoadingIndicator(this.$modifier, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$$default);
                unit = Unit.INSTANCE;
                break;
            case 2:
                // Only this branch uses the incoming integer; both stored integers pass through
                // unchanged.
                return AndroidCursorHandle_androidKt.e(this.$modifier, this.$$changed, this.$$default, composer, intValue);
            default:
                NotNeonLineKt.NotNeonLine(this.$modifier, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$$default);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * Fixes id 0, so the second integer becomes the flags that Dot receives after
     * updateChangedFlags.
     */
    public ScopedSlotContent(Modifier modifier, int i, int i2) {
        this.classId = 0;
        this.$$changed = i;
        this.$modifier = modifier;
        this.$$default = i2;
    }
}
