package app.root.model

// Ignores the given list and returns the stored items as a list.
class ArrayToListMapper(private val items: Array<out Any?>) : (List<Any?>) -> List<Any?> {
    /**
     * The output never depends on the argument; each call builds a new list.
     */
    override fun invoke(list: List<Any?>): List<Any?> = items.toList()
}
