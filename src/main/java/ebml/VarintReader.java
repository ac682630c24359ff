/*
 * Reads EBML-style variable-length integers, where the first set bit of the first byte gives the
 * total length, from one to eight bytes. readVarint reads that first byte and then the remaining
 * bytes into a shared 8-byte buffer. decodeVarint then assembles them big-endian and can clear the
 * length marker bit. readState becomes 1 once the first byte is consumed. If the later read
 * throws, the next call skips re-reading the first byte and reuses the stored length.
 */
package ebml;

import codec.ByteInput;

public final class VarintReader {
    /**
     * Mask i tests bit 7 - i; index length - 1 is the marker bit for a varint of that length.
     */
    public static final long[] VARIABLE_LENGTH_NUMBER_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};

    public int readState;

    public final byte[] bytes;

    public int varintLength;

    public VarintReader() {
        int size = 8;
        this.readState = 0;
        this.bytes = new byte[size];
    }

    public static long decodeVarint(int length, boolean removeLengthMask, byte[] data) {
        long mask;
        long value = data[0] & 255;
        if (removeLengthMask) {
            long[] masks = VARIABLE_LENGTH_NUMBER_MASKS;
            // Example: length 2 with bytes 0x40 0x05 gives (0x40 & ~0x40) << 8 | 5 = 5 when the
            // mask is removed, and 0x4005 when it is not.
            mask = ~masks[length - 1];
        } else {
            // Long.MAX_VALUE keeps every bit of the first byte.
            mask = Long.MAX_VALUE;
        }
        value &= mask;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (data[i] & 255);
        }
        return value;
    }

    public final long readVarint(ByteInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
            throws java.io.IOException {
        int varintLength;
        int state = this.readState;
        if (state == 0) {
            if (!input.tryReadFully(this.bytes, 0, 1, allowEndOfInput)) {
                // -1 is returned when tryReadFully reports that no first byte was read; the state
                // stays 0.
                return -1L;
            }
            long[] masks = VARIABLE_LENGTH_NUMBER_MASKS;
            byte firstByte = this.bytes[0];

            // The position of the highest set bit in the first byte gives the varint length.
            int foundLength = -1;
            for (int i = 0; i < masks.length; i++) {
                if ((firstByte & (long) masks[i]) != 0) {
                    foundLength = i + 1;
                    break;
                }
            }
            this.varintLength = foundLength;
            // A zero first byte has no marker bit in any of the eight positions.
            if (foundLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.readState = 1;
        }
        varintLength = this.varintLength;
        if (varintLength > maxLength) {
            this.readState = 0;
            // -2 reports a length above maxLength; the state is reset, but the remaining bytes of
            // that varint stay unread in the input.
            return -2L;
        }
        if (varintLength != 1) {
            input.readFully(this.bytes, 1, varintLength - 1);
        }
        this.readState = 0;
        return decodeVarint(this.varintLength, removeLengthMask, this.bytes);
    }
}
