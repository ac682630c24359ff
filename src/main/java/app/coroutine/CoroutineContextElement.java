/*
 * Coroutine context contract: fold over its elements, look one up by key, combine with another
 * context, or drop the element for a key.
 */
package app.coroutine;

import app.functions2.Invoke2;

public interface CoroutineContextElement {
    Object fold(Object initial, Invoke2 operation);

    CoroutineElement get(CoroutineKey key);

    CoroutineContextElement plus(CoroutineContextElement context);

    CoroutineContextElement minusKey(CoroutineKey key);
}
