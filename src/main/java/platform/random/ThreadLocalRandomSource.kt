/*
 * Implements the JavaRandomBase hooks with ThreadLocalRandom, looking up the current thread's
 * generator on every call so each thread draws from its own instance.
 */
package platform.random

import random.JavaRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : JavaRandomBase() {
    override fun nextIntUntil(until: Int): Int =
        ThreadLocalRandom.current().nextInt(0, until)

    override fun nextLongBound(bound: Long): Long =
        ThreadLocalRandom.current().nextLong(bound)

    override fun nextLongRange(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun getJavaRandom(): Random = ThreadLocalRandom.current()
}
