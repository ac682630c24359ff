/*
 * A two-list function that ignores both lists and does nothing.
 */
package app.root.model

class NoOpListConsumer : (List<Any?>, List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>, p2: List<Any?>): Unit = Unit
}
