/*
 * Supplies JavaRandomBase's operations with whatever Random threadLocal.get() returns on each
 * call.
 */
package random

import util.ThreadLocalValue
import java.util.Random

class ThreadLocalJavaRandom : JavaRandomBase() {
    val threadLocal: ThreadLocalValue<Random> = ThreadLocalValue(1)

    override fun getJavaRandom(): Random {
        return threadLocal.get()
    }
}
