package app.uuid

import components.ComponentScopes
import java.io.Serializable

/**
 * A class representing an immutable universally unique identifier (UUID).
 * A UUID represents a 128-bit value.
 */
class Uuid(
    /**
     * The most significant 64 bits of this UUID's 128 bit value.
     */
    val mostSignificantBits: Long,
    /**
     * The least significant 64 bits of this UUID's 128 bit value.
     */
    val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {

    /**
     * Compares this UUID with the supplied one for order, treating both halves as unsigned.
     * Returns a negative integer, zero, or positive integer as this object is less than,
     * equal to, or greater than the specified object.
     */
    override operator fun compareTo(other: Uuid): Int {
        // Flipping the sign bit makes the signed comparison order each half as unsigned. For
        // example, 0xFFFFFFFFFFFFFFFF (-1) sorts after 0.
        val comp = (mostSignificantBits xor Long.MIN_VALUE).compareTo(other.mostSignificantBits xor Long.MIN_VALUE)
        // The low halves decide only when the high halves are equal.
        return if (comp != 0) comp else (leastSignificantBits xor Long.MIN_VALUE).compareTo(
            other.leastSignificantBits xor Long.MIN_VALUE
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        // Both halves are folded into one Long, then Long.hashCode folds that into an Int. Equal
        // UUIDs therefore always hash equally.
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    /**
     * Returns this UUID as a hexadecimal string in its canonical form, which is a
     * 32-character hexadecimal number broken into five hyphen-separated groups of four, six, four,
     * four, and twelve characters. For example, `123e4567-e89b-12d3-a456-426655440000`.
     */
    override fun toString(): String {
        // The 36 bytes are 32 hex digits plus hyphens at 8, 13, 18 and 23. The hex groups fill the
        // gaps between them and are 8, 4, 4, 4 and 12 characters long.
        val bytes = ByteArray(36)
        ComponentScopes.writeHex(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        ComponentScopes.writeHex(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        ComponentScopes.writeHex(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        ComponentScopes.writeHex(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        ComponentScopes.writeHex(leastSignificantBits, bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    companion object {
        val NIL = Uuid(0, 0)
    }
}
