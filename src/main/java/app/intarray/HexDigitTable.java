package app.intarray;

import java.util.Arrays;

public abstract class HexDigitTable {

    // Digit value of each ASCII character for radixes up to 36, or -1.
    public static final byte DIGIT_VALUES[] = new byte[128];

    static {

        // Pre-filled with -1 so that any character not set below reads as no digit.
        Arrays.fill(DIGIT_VALUES, (byte) -1);

        for (int i = 0; i < 10; i++)
            DIGIT_VALUES['0' + i] = (byte) i;

        for (int i = 0; i < 26; i++) {

            final byte d = (byte) (10 + i);

            // Both cases map to the same value, so 'C' and 'c' are both 12.
            DIGIT_VALUES['A' + i] = d;
            DIGIT_VALUES['a' + i] = d;
        }
    }
}
