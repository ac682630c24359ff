/*
 * Wraps a call to TimePeriodConnectorLabelText as a two-argument function of a Composer, so it can
 * be run again later with the captured scope, period and changed mask. The second argument is
 * ignored and Unit is returned.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class ColumnScopeComposable implements Invoke2 {
    public final int kind;
    public final ColumnScope columnScope;
    public final TimePeriodType period;
    /**
     * Changed mask captured from the first call. invoke sets bit 0 and passes it through
     * updateChangedFlags before handing it on.
     */
    public final int changed;

    public ColumnScopeComposable(ColumnScope columnScope, TimePeriodType period, int changed, int kind) {
        this.kind = kind;
        this.columnScope = columnScope;
        this.period = period;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Both branches make the identical call, so the outcome does not depend on kind.
        switch (this.kind) {
            case 0:
                TimePeriodConnectors.TimePeriodConnectorLabelText(this.columnScope, this.period, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                TimePeriodConnectors.TimePeriodConnectorLabelText(this.columnScope, this.period, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
