/*
 * A Serializable RandomSource that declares no fields and forwards most draws to the shared
 * RandomSource.defaultRandom. Its results therefore follow defaultRandom's state rather than
 * anything stored in the instance.
 */
package random

import java.io.Serializable

class SerializableRandom : RandomSource(0), Serializable {
    override fun nextLong(): Long = RandomSource.defaultRandom.nextLong()

    // Both bounds are forwarded; values are drawn from the requested range.
    override fun nextLong(from: Long, until: Long): Long = RandomSource.defaultRandom.nextLong(from, until)
    override fun nextFloat(): Float {
        throw NullPointerException()
    }

    override fun nextInt(): Int = RandomSource.defaultRandom.nextInt()
    override fun nextInt(until: Int): Int = RandomSource.defaultRandom.nextInt(until)
    override fun nextIntInRange(until: Int): Int =
        RandomSource.defaultRandom.nextIntInRange(until)

    override fun nextBits(bitCount: Int): Int = RandomSource.defaultRandom.nextBits(bitCount)

    override fun nextBytes(array: ByteArray) {
        RandomSource.defaultRandom.nextBytes(array)
    }

    /**
     * Fills the caller's array through defaultRandom and returns that same array, not whatever
     * defaultRandom's call returns.
     */
    override fun nextBytes(size: Int, array: ByteArray): ByteArray {
        RandomSource.defaultRandom.nextBytes(size, array)
        return array
    }

    override fun nextLong(until: Long): Long {
        throw NullPointerException()
    }
}
