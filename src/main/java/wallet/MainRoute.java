/*
 * Defines the wallet's main route as a single object. Every MainRoute is equal to every other,
 * prints as "Main", and serializes through one ObjectSerializer created lazily.
 */
package wallet;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
@StabilityInferred(parameters = 1)
public final class MainRoute implements Route {

    public static final MainRoute INSTANCE = new MainRoute();

    /**
     * In PUBLICATION mode, concurrent first calls may each build a serializer, but only the first
     * stored result is returned from then on. It decodes to INSTANCE under the fixed serial name
     * shown.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.zalvazo.notapp.features.wallet.presentation.component.WalletConfig.Main", INSTANCE));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MainRoute;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, which treats any two MainRoute objects as equal.
        return 1124284611;
    }

    public final KSerializer<MainRoute> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Main";
    }
}
