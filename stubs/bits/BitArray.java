// Stand-in for the barcode library's growable bit array (bit i of the sequence, appended high bit first).
package bits;

import java.util.Arrays;

public final class BitArray {

    public int size;
    private int[] bits = new int[1];

    public boolean get(int i) {
        return (bits[i >> 5] & (1 << (i & 31))) != 0;
    }

    /** Appends the lowest numBits bits of value, most significant first. */
    public void appendBits(int value, int numBits) {
        // No check that numBits lies in 0 to 32 here, unlike ZXing, which throws
        // IllegalArgumentException.
        for (int i = numBits - 1; i >= 0; i--) {
            if (size >> 5 == bits.length) {
                bits = Arrays.copyOf(bits, bits.length * 2);
            }
            if (((value >> i) & 1) != 0) {
                bits[size >> 5] |= 1 << (size & 31);
            }
            size++;
        }
    }
}
