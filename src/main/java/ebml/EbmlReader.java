/*
 * Holds the reading state for EBML element parsing: the current element id and content size, a
 * stack of open master elements, an output target, a state counter and a varint reader.
 * readBytesAsLong decodes fixed-width big-endian integers through an 8-byte scratch buffer.
 */
package ebml;

import codec.ByteInput;

import java.util.ArrayDeque;

public final class EbmlReader {
    public long elementContentSize;

    public int elementId;

    public final ArrayDeque masterElementsStack;

    public androidx.core.view.c output;

    public int readingState;

    public final byte[] ebmlScratch;

    public final VarintReader vintReader;

    public EbmlReader() {
        int scratchSize = 8;
        this.readingState = 0;
        this.ebmlScratch = new byte[scratchSize];
        this.masterElementsStack = new ArrayDeque();
        this.vintReader = new VarintReader();
    }

    /**
     * 从给定的 ByteInput 实例读取指定字节数的数据，并将结果组装成一个 long 型数值。
     *
     * @param input 数据源输入流
     * @param readSize 要读取的字节数
     * @return 由读取的字节数据组装而成的 long 型数值
     */
    public final long readBytesAsLong(ByteInput input, int readSize) throws java.io.IOException {
        // readSize must be between 0 and 8 because the scratch buffer holds 8 bytes; a readSize of
        // 0 yields 0.
        input.readFully(this.ebmlScratch, 0, readSize);

        long result = 0L;
        // The bytes are read big-endian. For example, 0x01 0x02 gives (1 << 8) | 2 = 258.
        for (int i = 0; i < readSize; i++) {
            // 将当前字节无符号地转换为 long，然后左移结果变量 8 位
            result = (result << 8) | (this.ebmlScratch[i] & 255L);
        }

        return result;
    }
}
