package random

import java.util.Random

abstract class JavaRandomBase : RandomSource(0) {
    /**
     * Every method below forwards to the generator returned here, and it is fetched again on each
     * call.
     */
    abstract fun getJavaRandom(): Random

    // Takes the upper bitCount bits of a random int; yields zero when bitCount is zero.
    final override fun nextBits(bitCount: Int): Int =
        (getJavaRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    final override fun nextBytes(array: ByteArray) {
        getJavaRandom().nextBytes(array)
    }

    final override fun nextFloat(): Float = getJavaRandom().nextFloat()

    final override fun nextInt(): Int = getJavaRandom().nextInt()

    final override fun nextInt(until: Int): Int = getJavaRandom().nextInt(until)

    final override fun nextLong(): Long = getJavaRandom().nextLong()
}
