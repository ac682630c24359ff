package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import kotlin.Unit;

/**
 * Kind 0 draws the dashed connector, and any other kind draws the solid one. Both get the same
 * period and modifier, and p1 is ignored.
 */
public final class ItemComposable implements Invoke2 {
    public final int kind;
    public final TimePeriodType period;
    public final Modifier modifier;
    public final int changed;

    public ItemComposable(TimePeriodType period, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.period = period;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        switch (this.kind) {
            case 0:
                // Bit 0 is set on the stored mask before it goes through updateChangedFlags.
                TimePeriodConnectors.TimePeriodDashedConnector(this.period, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                TimePeriodConnectors.TimePeriodConnector(this.period, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
