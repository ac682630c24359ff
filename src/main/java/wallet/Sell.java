/*
 * Wallet route for the sell screen that carries a coin balance, a rate and a toman value, and
 * compares and hashes by all three. The four-argument constructor is the deserialization path and
 * rejects input missing any field. The three-argument constructor builds a route directly.
 */
package wallet;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 1)
public final class Sell implements Route {

    public static final SellCompanion Companion = new SellCompanion();

    public final int coinBalance;

    public final double rate;

    public final double tomanValue;

    // Deserialization constructor; seenFields marks which of the three fields were present.
    public Sell(int seenFields, int coinBalance, double rate, double tomanValue) {
        // Mask 7 covers the three low bits, one for each field. With seenFields 5 (binary 101), 5
        // & 7 = 5, so a bit is clear and the missing-field exception is thrown before any field is
        // set.
        if ((seenFields & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, SellConfigSerializer.INSTANCE.getDescriptor());
        }
        this.coinBalance = coinBalance;
        this.rate = rate;
        this.tomanValue = tomanValue;
    }

    public Sell(int coinBalance, double rate, double tomanValue) {
        this.coinBalance = coinBalance;
        this.rate = rate;
        this.tomanValue = tomanValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sell)) {
            return false;
        }
        Sell sell = (Sell) other;
        if (this.coinBalance != sell.coinBalance) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        if (Double.compare(this.rate, sell.rate) != 0) {
            return false;
        }
        return Double.compare(this.tomanValue, sell.tomanValue) == 0;
    }

    @Override
    public final int hashCode() {
        // Double.hashCode works on the same bit patterns that Double.compare distinguishes, so
        // objects that equals accepts get the same hash.
        return ((Integer.hashCode(this.coinBalance) * 31 + Double.hashCode(this.rate)) * 31) + Double.hashCode(this.tomanValue);
    }

    @Override
    public final String toString() {
        return "Sell(coinBalance=" + this.coinBalance + ", rate=" + this.rate + ", tomanValue=" + this.tomanValue + ")";
    }
}
