/*
 * CodecString holds one string that it uses as an emoji match target, as a separator when joining
 * iterator items, and, through fromBitstream, as a Dolby Vision codec string built from header
 * bytes. Both secondary constructors drop their second argument.
 */
package codec

import android.text.TextUtils
import emoji.EmojiGlyph
import emoji.EmojiMatchCallback
import format.Describable
import media.ByteReader
import java.io.IOException
import java.util.Objects

class CodecString private constructor(val text: String) : EmojiMatchCallback, Describable {
    constructor(text: String, tag: Byte) : this(text)

    constructor(text: String, kind: Int) : this(text)

    /**
     * Returns false when the span from start to end equals text, after marking the glyph, and true
     * otherwise.
     */
    override fun matches(
        sequence: CharSequence,
        start: Int,
        end: Int,
        glyph: EmojiGlyph
    ): Boolean =
        if (TextUtils.equals(sequence.subSequence(start, end), text)) {
            // Keeps the two low flag bits and sets bit 2 on the matched glyph
            glyph.flags = glyph.flags and 3 or 4
            false
        } else {
            true
        }

    override fun describe(): String = "expected '$text'"

    /**
     * Writes no leading or trailing separator; an empty iterator appends nothing, and a null item
     * throws NullPointerException.
     */
    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                val first = Objects.requireNonNull(iterator.next())
                builder.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    builder.append(text)
                    val next = Objects.requireNonNull(iterator.next())
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    companion object {
        // Builds a Dolby Vision codec string from the profile and level bytes
        @JvmStatic
        fun fromBitstream(reader: ByteReader): CodecString? {
            reader.skipBytes(2)
            val tHeu = reader.readUnsignedByte()
            val profile = tHeu shr 1
            // Bytes 0x10 and 0x30 give profile 8 and level 6, which builds "hev1.08.06".
            val levelHeu = ((tHeu and 1) shl 5) or (reader.readUnsignedByte() shr 3 and 0x1F)
            val codecPrefix =
                when (profile) {
                    4, 5, 7 -> "dvhe"
                    8 -> "hev1"
                    9 -> "avc3"
                    else -> return null
                }
            // Pads single-digit levels to two digits.
            val levelPart = if (levelHeu < 10) ".0$levelHeu" else ".$levelHeu"
            return CodecString("$codecPrefix.0$profile$levelPart", 0.toByte())
        }
    }

    override fun unwrap(): Any = this
}
