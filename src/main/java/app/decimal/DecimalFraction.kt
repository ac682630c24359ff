/*
 * Holds a fixed-point number as an integer scaled by a power of ten, so 1234 with 2 digits is
 * 12.34. Comparison rescales both sides to the larger digit count, and equality follows it, so 1.5
 * equals 1.50.
 */
package app.decimal

import kotlin.math.abs

internal class DecimalFraction(val value: Int, val digits: Int) : Comparable<DecimalFraction> {
    init {
        require(digits >= 0) { "Digits must be non-negative, but was $digits" }
    }

    /**
     * Raising the digit count multiplies, and lowering it divides and truncates toward zero, so
     * 1234 at 2 digits gives 12 at 0 digits.
     */
    fun valueAt(digits: Int): Int {
        return when {
            digits == this.digits -> value
            digits > this.digits -> value * POWERS_OF_TEN[digits - this.digits]
            else -> value / POWERS_OF_TEN[this.digits - digits]
        }
    }

    override fun compareTo(other: DecimalFraction): Int {
        val maxDigits = maxOf(digits, other.digits)
        return valueAt(maxDigits).compareTo(other.valueAt(maxDigits))
    }

    override fun equals(other: Any?): Boolean {
        return other is DecimalFraction && compareTo(other) == 0
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        // adding the power of ten keeps the leading zeros of the fractional part; the extra "1" is then removed
        val denominator = POWERS_OF_TEN[digits]
        val integerPart = value / denominator
        // Integer division drops the minus when the magnitude is below one, so -5 with 2 digits
        // would lose its sign; adding it here yields "-0.05".
        val sign = if (value < 0 && integerPart == 0) "-" else ""
        return "$sign$integerPart.${(abs(value % denominator) + denominator).toString().removePrefix("1")}"
    }
}
