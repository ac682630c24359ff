/*
 * Presents an array of enum constants as a read-only random-access list, treating each constant's
 * ordinal as its array position.
 */
package app.enums

import java.io.Serializable
import java.util.RandomAccess

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>,
    RandomAccess, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    // An entry's position in the array is its ordinal, so membership is a single lookup.
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // An ordinal past the end, such as 5 with three entries, yields -1.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Only the ordinal slot is checked, so first and last match coincide.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
