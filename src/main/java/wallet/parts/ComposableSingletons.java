/*
 * Holds two composable lambdas, each built once when the class loads. Each has a fixed group key,
 * is untracked, and wraps a lambda object chosen by its index argument.
 */
package wallet.parts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda profileConnectContent = ComposableLambdaKt.composableLambdaInstance(800585885, false, new com.zalvazo.notapp.features.profile.presentation.connect.ui.ComposableLambdas(13));
    public static final ComposableLambda fallbackContent = ComposableLambdaKt.composableLambdaInstance(-710376510, false, new io.ktor.client.plugins.f(17));
}
