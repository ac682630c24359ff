/*
 * Restart callback that redraws a CoinToTomanBox with the arguments captured when it was built.
 * Compose calls invoke with a Composer and a flags Integer. The captured changed mask goes through
 * updateChangedFlags, and the captured default mask is passed through as it is.
 */
package wallet.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class AmountBoxContent implements Invoke2 {
    public final Modifier modifier;
    public final double amount;
    public final float strokeWidth;
    public final long color;
    public final long secondaryColor;
    public final int changed;
    public final int defaultFlags;
    public AmountBoxContent(Modifier modifier, double amount, float strokeWidth, long color, long secondaryColor, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.amount = amount;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The flags argument is only cast and never read. The captured mask gets bit 0 set first,
        // so a changed value of 4 reaches updateChangedFlags as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CoinToTomanBox.CoinToTomanBox(modifier, this.amount, this.strokeWidth, color, secondaryColor, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
