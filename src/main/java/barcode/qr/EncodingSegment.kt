package barcode.qr

import app.media.PooledBuffer

class EncodingSegment(
    segmentMode: SegmentMode,
    data: String,
    val mode: Int,
) : Segment(segmentMode, data) {
    // Mode 0 is alphanumeric; any other mode is numeric.
    override val length: Int
        get() = when (mode) {
            0 -> data.length
            else -> data.length
        }

    override fun encode(bits: PooledBuffer) {
        when (mode) {
            0 ->
                encodeAlphanumeric(bits)
            else ->
                encodeNumeric(bits)
        }
    }

    private fun encodeNumeric(bits: PooledBuffer) {
        // Read three digits at a time, if the remainder is two or one digits, read them separately.
        val text = data
        val length: Int = text.length
        var i = 0
        // Each full group of three digits fits 10 bits (max 999); "12345" writes 123 in 10 bits,
        // then 45 in 7 bits.
        while (i + 2 < length) {
            // toInt throws NumberFormatException if the text holds a non-digit.
            val number = text.substring(i, i + 3).toInt()
            bits.writeBits(number, 10)
            i += 3
        }

        if (i < length) {
            if (length - i == 1) {
                val number = text.substring(i, i + 1).toInt()
                bits.writeBits(number, 4)
            } else if (length - i == 2) {
                val number = text.substring(i, i + 2).toInt()
                bits.writeBits(number, 7)
            }
        }
    }

    private fun encodeAlphanumeric(bits: PooledBuffer) {
        // Read two characters at a time, if not an even length. Read the last single character on its
        // own:
        val text = data
        val length: Int = text.length
        val messageLength: Int = length
        var i = 0
        while (i + 1 < messageLength) {
            val char1: Int = alphanumericValue(text[i])
            val char2: Int = alphanumericValue(text[i + 1])
            // The pair value is at most 44 * 45 + 44 = 2024, within 11 bits; "AB" gives 10 * 45 +
            // 11 = 461.
            bits.writeBits(char1 * 45 + char2, 11)
            i += 2
        }

        if (i < messageLength) {
            val symbol: Int = alphanumericValue(text[i])
            // A lone character's value is at most 44, within 6 bits.
            bits.writeBits(symbol, 6)
        }
    }

    companion object {
        /**
         * Maps the 45 allowed characters to 0..44; lowercase letters and any other character
         * throw.
         */
        private fun alphanumericValue(ch: Char) = when (ch) {
            in '0'..'9' -> ch - '0'
            in 'A'..'Z' -> 10 + (ch - 'A')
            ' ' -> 36
            '$' -> 37
            '%' -> 38
            '*' -> 39
            '+' -> 40
            '-' -> 41
            '.' -> 42
            '/' -> 43
            ':' -> 44
            else -> throw IllegalArgumentException("Illegal character: $ch")
        }
    }
}
