/*
 * Static helpers for laying out a 2D barcode. drawFinderPattern draws alternating square rings and
 * asymmetric corner marks into a BitMatrix. wordsToBits cuts a bit stream into fixed-size words
 * with bit stuffing. bitsToWords packs a stuffed bit array into words, requests Reed-Solomon check
 * words over them, and emits a padded codeword stream.
 */
package app.codec;

import bits.BitArray;
import bits.BitMatrix;
import galois.GaloisField;
import reedsolomon.ReedSolomonEncoder;

public abstract class BarcodeUtils {
    public static final int[] EMPTY_INTS = new int[0];

    /** Draws concentric square rings around the center plus the orientation marks at the corners. */
    public static void drawFinderPattern(BitMatrix bitMatrix, int start, int dimension) {
        // Rings are drawn at every other radius, so set and unset rings alternate. For example,
        // dimension 5 draws radii 0, 2 and 4 around (start, start), and radius 0 sets only the
        // center.
        for (int ring = 0; ring < dimension; ring += 2) {
            int low = start - ring;
            for (int pos = low; pos <= start + ring; pos++) {
                bitMatrix.set(pos, low);
                bitMatrix.set(pos, start + ring);
                bitMatrix.set(low, pos);
                bitMatrix.set(start + ring, pos);
            }
        }
        // The marks sit at distance dimension, one ring past the last drawn. Three modules are set
        // around one corner, two at the next and one at the third, with none at the fourth.
        bitMatrix.set(start - dimension, start - dimension);
        bitMatrix.set((start - dimension) + 1, start - dimension);
        bitMatrix.set(start - dimension, (start - dimension) + 1);
        bitMatrix.set(start + dimension, start - dimension);
        bitMatrix.set(start + dimension, (start - dimension) + 1);
        bitMatrix.set(start + dimension, (start + dimension) - 1);
    }

    public static BitArray bitsToWords(BitArray stuffedBits, int totalBits, int wordSize) {
        GaloisField gf;
        // Only whole words of input count as data. Trailing bits that don't fill a word are
        // ignored by the packing loop.
        int dataSize = stuffedBits.size / wordSize;
        // Only 4, 6, 8, 10 and 12 bits per word map to a Galois field here. Any other size throws
        // IllegalArgumentException before any work is done.
        switch (wordSize) {
            case 4:
                gf = GaloisField.FIELD_16;
                break;
            case 5:
            case 7:
            case 9:
            case 11:
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
            case 6:
                gf = GaloisField.FIELD_64;
                break;
            case 8:
                gf = GaloisField.FIELD_256_POLY_301;
                break;
            case 10:
                gf = GaloisField.FIELD_1024;
                break;
            case 12:
                gf = GaloisField.FIELD_4096;
                break;
        }
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(gf);
        int codewordsSize = totalBits / wordSize;
        int[] words = new int[codewordsSize];
        // Packs each word most significant bit first. For wordSize 6 and bits 101100, the word is
        // 44.
        for (int i = 0; i < stuffedBits.size / wordSize; i++) {
            int val = 0;
            for (int j = 0; j < wordSize; j++) {
                val |= stuffedBits.get((i * wordSize) + j) ? 1 << ((wordSize - j) - 1) : 0;
            }
            words[i] = val;
        }
        // words holds dataSize data words followed by zeros, and the first argument is the number
        // of check words requested. For example, 7 data words of 6 bits with totalBits 60 ask for
        // 3.
        encoder.encode(codewordsSize - dataSize, words);
        // Bits of totalBits that don't fill a whole word are emitted as leading zeros, so the
        // output is exactly totalBits long. For example, totalBits 62 with wordSize 6 gives 2 pad
        // bits followed by 10 codewords.
        int startPad = totalBits % wordSize;
        BitArray message = new BitArray();
        message.appendBits(0, startPad);
        for (int i = 0; i < codewordsSize; i++) {
            message.appendBits(words[i], wordSize);
        }
        return message;
    }

    /** Splits the bits into words, stuffing a bit where a word would be all zeros or all ones in its upper bits. */
    public static BitArray wordsToBits(int wordSize, BitArray encoded) {
        BitArray message = new BitArray();
        int size = encoded.size;
        // The mask covers every bit of a word except the lowest. For wordSize 6 it is 111110,
        // which is 62.
        int mask = (1 << wordSize) - 2;
        int i = 0;
        while (i < size) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                // Positions past the end read as 1, so a short final word is padded with ones.
                if (i + j >= size || encoded.get(i + j)) {
                    word |= 1 << ((wordSize - 1) - j);
                }
            }
            // A stuffed word consumes only wordSize - 1 input bits, so the displaced bit starts
            // the next word. For example, with wordSize 4 and input 1111, it emits 1110, advances
            // 3, and the last 1 begins the next word.
            if ((word & mask) == mask) {
                message.appendBits(word & mask, wordSize);
                i += wordSize - 1;
            } else if ((word & mask) == 0) {
                message.appendBits(word | 1, wordSize);
                i += wordSize - 1;
            } else {
                message.appendBits(word, wordSize);
                i += wordSize;
            }
        }
        return message;
    }
}
