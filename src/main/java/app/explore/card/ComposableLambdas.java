/*
 * Holds four ComposableLambda instances that are built once, when the class loads, and then
 * shared. Each one wraps a singleton lambda object picked by a small index: 0 and 1 for
 * SingletonComposeLambda, 3 and 4 for ComposableSingletonLambda. Each is created with its own
 * integer key and tracked set to false.
 */
package app.explore.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.singletons.ComposableSingletonLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(900146233, false, new SingletonComposeLambda(0));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-937709025, false, new SingletonComposeLambda(1));

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(719894961, false, new ComposableSingletonLambda(3));
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-756742641, false, new ComposableSingletonLambda(4));
}
