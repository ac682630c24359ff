/*
 * One class serves as an object pool, a growable long list, a lazily loaded codec list, a
 * variable-length integer reader, a bit writer, a square cell matrix, and a holder for a
 * ServiceHandle or an IOException. The constructor sets data to the type that role needs and size
 * to its count. Each method casts data to the type it expects, so it only works on an instance
 * built by the matching constructor, and any other pairing throws ClassCastException.
 */
package app.media

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import api.ServiceHandle
import checks.Preconditions
import codec.GridMeasurePolicy
import common.ClickHandlerLambda
import matrix.CellType
import java.io.IOException
import java.util.ArrayList

class PooledBuffer : CodecListSource {

    /**
     * Holds the backing store for the chosen role: an object array, LongArray, IntArray, codec
     * info array, byte buffer, cell list, handle or exception.
     */
    var data: Any? = null
    /**
     * Counts live elements, bytes read or bits written, or holds the codec list kind, the matrix
     * side or a value passed in, depending on the role.
     */
    var size = 0

    /**
     * Only kind 1 changes behaviour, in toString.
     */
    var kind = 0

    constructor(source: ServiceHandle, value: Int) {
        kind = 6
        Preconditions.checkNotNull(source)
        data = source
        size = value
    }

    /**
     * @param maxSize The maximum number of stored instances. Must be greater than zero.
     */
    constructor(maxSize: Int, kind: Int) {
        // Kind 5 allocates a LongArray of maxSize without the positive-size check. Every other
        // kind requires maxSize > 0 and allocates a nullable object array for the pool.
        this.kind = kind
        when (kind) {
            5 -> {
                data = LongArray(maxSize)
            }

            else -> {
                require(maxSize > 0) { "The max pool size must be > 0" }
                data = arrayOfNulls<Any>(maxSize)
            }
        }
    }

    /**
     * Returns the most recently released instance (last in, first out), or null when the pool is
     * empty.
     */
    fun pop(): Any? {
        val items = data as Array<Any?>

        return if (size > 0) {
            val lastItem = items[size - 1] as Any
            // Clearing the slot drops the pool's reference to the returned object.
            items[--size] = null
            lastItem
        } else {
            null
        }
    }

    /**
     * Duplicate checks compare by identity, not equals, and cost one pass over the live slots.
     * When the pool is full, the instance is dropped without error.
     */
    fun release(instance: Any) {
        val items = data as Array<Any?>

        // Check that the instance is not already in the pool.
        for (i in 0 until size) {
            check(items[i] !== instance) { "Already in the pool!" }
        }

        if (size < items.size) {
            items[size++] = instance
        }
    }

    override fun getCodecCount(): Int {
        // Loads lazily, with size passed as the MediaCodecList kind: 0 gives REGULAR_CODECS and 1
        // gives ALL_CODECS.
        if (data == null) {
            data = MediaCodecList(size).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        if (data == null) {
            data = MediaCodecList(size).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun requiresFeature(
        feature: String?,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun supportsFeature(
        feature: String?,
        codecMimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    constructor(kind: Int, marker: Byte) {
        // Kind 4 gets the byte buffer readVarInt uses, kind 5 gets a 32-slot LongArray, and other
        // kinds leave data null.
        this.kind = kind
        when (kind) {
            4 -> {
                data = ClickHandlerLambda(8)
            }

            5 -> {
                data = LongArray(32)
            }

            else -> {}
        }
    }

    /**
     * Reads a variable-length integer whose byte count is marked by the leading zero bits of its
     * first byte, and adds the number of bytes read to [size].
     *
     * @return The read value, or [Long.MIN_VALUE] if the first byte is zero.
     */
    fun readVarInt(input: GridMeasurePolicy): Long {
        val buffer = data as ClickHandlerLambda
        // Example: first byte 0x40 has one leading zero, so its marker bit is cleared and one more
        // byte is read. A second byte of 0x05 gives 5 and adds 2 to size. First byte 0x81 gives 1
        // and adds 1.
        var leadingZeros = 0
        input.readFully(buffer.ret, 0, 1, false)
        var valueWithoutPrefix = buffer.ret[0].toInt() and 0xFF
        if (valueWithoutPrefix == 0) {
            return Long.MIN_VALUE
        }
        var prefixMask = 0x80
        while (valueWithoutPrefix and prefixMask == 0) {
            prefixMask = prefixMask shr 1
            leadingZeros++
        }
        valueWithoutPrefix = valueWithoutPrefix and prefixMask.inv() // value without the prefix bit
        // Up to seven more bytes may be read, so the buffer needs room for eight.
        input.readFully(buffer.ret, 1, leadingZeros, false)
        var result = valueWithoutPrefix.toLong()
        for (i in 0 until leadingZeros) {
            result = (result shl 8) + (buffer.ret[i + 1].toLong() and 0xFFL)
        }
        size += 1 + leadingZeros
        return result
    }

    /**
     * Writes bits into bit array.
     *
     * @param bits The bits to write.
     * @param numBits The number of bits to write.
     */
    fun writeBits(bits: Int, numBits: Int) {
        // Writes the highest of the numBits bits first and ignores bits above them. bits = 0b101
        // with numBits = 3 writes 1, 0, 1.
        for (bitIndex in 0 until numBits) {
            val value =
                bits ushr numBits - bitIndex - 1 and 0x01 == 1

            writeBit(value)
        }
    }

    /** Writes a single bit.  */
    fun writeBit(value: Boolean) {
        var bytes: IntArray = data as IntArray
        val capacity = size

        // Each IntArray element holds 8 bits. When all of them are used, the array grows by 32
        // elements (256 bits), and copyOf fills the new elements with zeros.
        if (capacity == bytes.size * 8) {
            bytes = bytes.copyOf(bytes.size + 0x20)
            data = bytes
        }

        if (value) {
            // A false bit only advances size, because unwritten positions are already zero. At
            // size 10, byteIndex is 1 and mask is 0x20.
            val byteIndex = capacity / 8
            val mask = 0x80 ushr capacity % 8
            bytes[byteIndex] = mask or bytes[byteIndex]
        }

        size += 1
    }

    /** The codec list kind is 1 when either flag is set, else 0. */
    constructor(first: Boolean, second: Boolean) {
        // data stays null, so the codec list loads on first use.
        this.kind = 0
        this.size = if (first || second) 1 else 0
    }

    override fun isReady(): Boolean {
        return true
    }

    constructor(col: ArrayList<*>) {
        // size is the number of inner lists, n, and getCell expects n entries in each.
        kind = 7
        val count = col.size
        val background = CellType.Background
        size = count
        val cellCount = count * count
        val cells = ArrayList<CellType>(cellCount)
        for (i in 0 until cellCount) {
            cells.add(background)
        }
        data = cells
        // data ends as the inner lists joined in order, as a mutable list.
        data = (col as List<List<CellType>>).flatten().toMutableList()
    }

    constructor(exception: IOException, value: Int) {
        kind = 2
        data = exception
        size = value
    }

    fun addLong(value: Long) {
        val capacity = size
        val longs = data as LongArray
        if (capacity == longs.size) {
            // Doubles capacity when full: 32 slots grow to 64.
            data = longs.copyOf(capacity * 2)
        }

        (data as LongArray)[size++] = value
    }

    fun addAllLongs(values: LongArray) {
        val requiredCapacity = size + values.size
        val longs = data as LongArray
        if (requiredCapacity > longs.size) {
            // At capacity 32 with size 30, adding 10 values grows to 64, and adding 100 values
            // grows to 130.
            val newCapacity = maxOf(longs.size * 2, requiredCapacity)
            data = longs.copyOf(newCapacity)
        }

        System.arraycopy(values, 0, data as LongArray, size, values.size)
        size = requiredCapacity
    }

    fun getLong(index: Int): Long {
        // Bounds are checked against size, not the array length.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index ${index}, size is ${size}")
        }
        val longs = data as LongArray
        return longs[index]
    }

    fun getCell(r: Int, c: Int): CellType {
        val n = this.size
        // The row is checked first, so when both indices are out of range the row index is
        // reported.
        val badIndex: Int? = if (r in 0 until n) {
            if (c in 0 until n) null else c
        } else {
            r
        }
        if (badIndex != null) {
            throw IndexOutOfBoundsException("Index $badIndex is out of 0..${n - 1} matrix bound")
        }
        // Index c * n + r reads entry r of inner list c. With n = 3, getCell(1, 2) reads element
        // 7.
        return (data as ArrayList<CellType>)[c * n + r]
    }

    override fun toString(): String {
        return when (this.kind) {
            1 -> {
                val sb = StringBuilder()
                // Prints one character per written bit, highest bit of each element first; after
                // writeBits(0b101, 3) this gives "101".
                for (bitIndex in 0 until size) {
                    val byteIndex = bitIndex / 8
                    val bitShift = 7 - bitIndex % 8
                    sb.append(if ((data as IntArray)[byteIndex] ushr bitShift and 0x01 == 1) '1' else '0')
                }

                sb.toString()
            }
            else -> super.toString()
        }
    }
}
