package app.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.barcode.datamatrix.EncodationStrategy;
import app.barcode.datamatrix.EncodationType;
import app.barcode.datamatrix.EncoderContext;
import app.barcode.datamatrix.SymbolInfo;
import app.codec.BarcodeUtils;
import bits.BitArray;
import bits.BitMatrix;
import galois.GaloisField;
import org.junit.Test;

public class BarcodeJobsTest {

    private static int[] codewords(EncoderContext c) {
        return c.codewords.chars().toArray();
    }

    private static EncoderContext encode(int mode, String msg) {
        EncoderContext c = new EncoderContext(msg);
        new EncodationStrategy(mode).encode(c);
        return c;
    }

    private static void assertThrows(String message, Runnable r) {
        try {
            r.run();
            fail();
        } catch (IllegalArgumentException e) {
            if (message != null) {
                assertEquals(message, e.getMessage());
            }
        }
    }

    private static BitArray bits(String s) {
        BitArray b = new BitArray();
        for (char ch : s.toCharArray()) {
            b.appendBits(ch - '0', 1);
        }
        return b;
    }

    private static String string(BitArray b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.size; i++) {
            sb.append(b.get(i) ? '1' : '0');
        }
        return sb.toString();
    }

    @Test
    public void job6_textEncodation() {
        EncoderContext c = encode(0, "aimaimaim");
        assertArrayEquals(new int[]{91, 11, 91, 11, 91, 11, 254}, codewords(c));
        assertEquals(9, c.pos);
        assertEquals(0, c.newEncoding);
        StringBuilder sb = new StringBuilder();
        assertEquals(2, new EncodationStrategy(0).encodeChar('A', sb));
        assertEquals(3, new EncodationStrategy(0).encodeChar('\u00e9', sb));
        assertEquals("\u0002\u0001\u0001\u001e\u0016", sb.toString());
    }

    @Test
    public void job7_x12Encodation() {
        EncoderContext c = encode(1, "ABC>ABC123>AB");
        assertArrayEquals(new int[]{89, 233, 14, 192, 100, 207, 44, 31, 254}, codewords(c));
        assertEquals(12, c.pos);
        assertEquals(0, c.newEncoding);
        assertThrows(null, () -> new EncodationStrategy(1).encodeChar('a', new StringBuilder()));
    }

    @Test
    public void job8_symbolSize() {
        EncoderContext c = new EncoderContext("a");
        int[] expected = {8, 8, 10};
        int[] lengths = {6, 4, 9};
        for (int i = 0; i < 3; i++) {
            c.updateSymbolInfo(lengths[i]);
            assertEquals(expected[i], c.symbolInfo.dataCapacity);
        }
        assertThrows(null, () -> c.updateSymbolInfo(1559));
        SymbolInfo largest = SymbolInfo.lookup(1558, EncodationType.FORCE_NONE);
        assertEquals(10, largest.getDataRegions());
        assertEquals(156, largest.getCapacity(8));
        assertEquals(155, largest.getCapacity(9));
        assertThrows("Message contains characters outside ISO-8859-1 encoding.", () -> new EncoderContext("\u20ac"));
    }

    @Test
    public void job9_galoisMultiply() {
        assertEquals(3, GaloisField.FIELD_16.multiply(8, 2));
        assertEquals(9, GaloisField.FIELD_16.multiply(3, 7));
        assertEquals(29, GaloisField.FIELD_256_POLY_285.multiply(2, 128));
        assertEquals(45, GaloisField.FIELD_256_POLY_301.multiply(2, 128));
        assertEquals("GF(0x13,16)", GaloisField.FIELD_16.toString());
    }

    @Test
    public void job10_checkWords() {
        int[] data = {0x10, 0x20, 0x0C, 0x56, 0x61, 0x80, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11};
        BitArray in = new BitArray();
        for (int w : data) {
            in.appendBits(w, 8);
        }
        BitArray out = BarcodeUtils.bitsToWords(in, 3 + 26 * 8, 8);
        assertEquals(211, out.size);
        assertTrue(string(out).startsWith("000" + string(in)));
        GaloisField gf = GaloisField.FIELD_256_POLY_301;
        for (int i = 0; i < 10; i++) {
            int alpha = gf.expTable[gf.generatorBase + i];
            int syndrome = 0;
            for (int w = 0; w < 26; w++) {
                int word = 0;
                for (int b = 0; b < 8; b++) {
                    word = word << 1 | (out.get(3 + w * 8 + b) ? 1 : 0);
                }
                syndrome = gf.multiply(syndrome, alpha) ^ word;
            }
            assertEquals(0, syndrome);
        }
        assertThrows("Unsupported word size 5", () -> BarcodeUtils.bitsToWords(in, 200, 5));
    }

    @Test
    public void job11_bitStuffing() {
        assertEquals("0001011110101110", string(BarcodeUtils.wordsToBits(4, bits("000011110101"))));
    }

    @Test
    public void job12_bullsEye() {
        BitMatrix m = new BitMatrix(15);
        BarcodeUtils.drawFinderPattern(m, 7, 5);
        int count = 0;
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                count += m.get(x, y) ? 1 : 0;
            }
        }
        assertEquals(55, count);
        int[][] set = {{7, 7}, {5, 5}, {9, 7}, {3, 11}, {11, 3}, {2, 2}, {3, 2}, {2, 3}, {12, 2}, {12, 3}, {12, 11}};
        for (int[] p : set) {
            assertTrue(m.get(p[0], p[1]));
        }
        assertFalse(m.get(7, 6));
        assertFalse(m.get(2, 12));
    }

    @Test
    public void textEndOfData() {
        // two values left: padded with shift 1, then unlatch
        assertArrayEquals(new int[]{91, 11, 90, 241, 254}, codewords(encode(0, "aimai")));
        // a lone one-value character is left to ASCII in the last codeword, no unlatch
        EncoderContext c = encode(0, "aima");
        assertArrayEquals(new int[]{91, 11}, codewords(c));
        assertEquals(3, c.pos);
        // a two-value character split by the end goes back to ASCII
        c = encode(0, "aimaaA");
        assertArrayEquals(new int[]{91, 11, 89, 177, 254}, codewords(c));
        assertEquals(5, c.pos);
        // values left where the back-off returned characters to ASCII: unlatch before them
        for (String msg : new String[]{"abcdefghijk!", "price: 5$ (net)"}) {
            c = encode(0, msg);
            assertEquals(msg.length() - 1, c.pos);
            assertEquals(254, c.codewords.charAt(c.codewords.length() - 1));
        }
    }

    @Test
    public void textStopsWhenLookAheadPrefersAnotherMode() {
        EncoderContext c = encode(0, "aim1234567890");
        assertArrayEquals(new int[]{91, 11, 254}, codewords(c));
        assertEquals(3, c.pos);
        assertEquals(0, c.newEncoding);
    }
}
