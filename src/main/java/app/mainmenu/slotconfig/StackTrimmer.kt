/*
 * Maps an integer kind to a stack function that either drops the list's last entry or returns null
 * whatever the input. The companion holds fifteen prebuilt instances, one for each kind from 0
 * through 14.
 */
package app.mainmenu.slotconfig

class StackTrimmer(val kind: Int): (List<Any?>) -> List<Any?>? {
        override fun invoke(list: List<Any?>): List<Any?>? {
            // Kinds 0, 1, 2, 5, 6, 7, 8, 9 and 10 trim one entry. Kinds 3, 4, 11, 12 and 13, and
            // any other value, give null. The input list is never modified, because dropLast
            // returns a new list.
            return when (kind) {
                11 -> { null }
                13 -> { null }
                // For example, [A, B, C] becomes [A, B], while a one-entry or empty list comes
                // back as the same list, not null.
                0 -> { list.trimStack(1) }
                1 -> { list.trimStack(1) }
                2 -> { list.trimStack(1) }
                3, 4, 12  -> { null }
                9 -> { list.trimStack(1) }
                5, 6 -> { list.trimStack(1) }
                7 -> { list.trimStack(1) }
                8 -> { list.trimStack(1) }
                10 -> { list.trimStack(1) }
                else -> { null }
            }
        }

        companion object {
            @JvmField val trimStackOne: (List<Any?>) -> List<Any?>? = StackTrimmer(0)
            @JvmField val trimStackTwo: (List<Any?>) -> List<Any?>? = StackTrimmer(1)
            @JvmField val trimStackThree: (List<Any?>) -> List<Any?>? = StackTrimmer(2)
            @JvmField val nullStackOne: (List<Any?>) -> List<Any?>? = StackTrimmer(3)
            @JvmField val nullStackTwo: (List<Any?>) -> List<Any?>? = StackTrimmer(4)
            @JvmField val trimStackFour: (List<Any?>) -> List<Any?>? = StackTrimmer(5)
            @JvmField val trimStackFive: (List<Any?>) -> List<Any?>? = StackTrimmer(6)
            @JvmField val trimStackSix: (List<Any?>) -> List<Any?>? = StackTrimmer(7)
            @JvmField val trimStackSeven: (List<Any?>) -> List<Any?>? = StackTrimmer(8)
            @JvmField val trimStackEight: (List<Any?>) -> List<Any?>? = StackTrimmer(9)
            @JvmField val trimStackNine: (List<Any?>) -> List<Any?>? = StackTrimmer(10)
            @JvmField val nullStackThree: (List<Any?>) -> List<Any?>? = StackTrimmer(11)
            @JvmField val nullStackFour: (List<Any?>) -> List<Any?>? = StackTrimmer(12)
            @JvmField val nullStackFive: (List<Any?>) -> List<Any?>? = StackTrimmer(13)
            /**
             * Kind 14 has no branch of its own, so it falls through to else and yields null.
             */
            @JvmField val nullStackSix: (List<Any?>) -> List<Any?>? = StackTrimmer(14)
        }

        // Removes the top entry only while more than one entry would remain.
        private fun List<Any?>.trimStack(amount: Int): List<Any?> = if (size > amount) dropLast(amount) else this
}
