// Stand-in for the barcode library's Data Matrix C40 encodation (ISO/IEC 16022, 5.2.5): three
// values per two codewords, shift sets for the rest of ASCII, upper shift for 128-255.
// Subclasses swap the value set (getEncodingMode, encodeChar) and may replace the loop (encode)
// and the end of data (handleEOD).
package androidx.work;

import app.barcode.datamatrix.EncoderContext;
import gb.z_2;

public class b_2 {

    /** Encodation mode of the look-ahead test: 1 = C40. */
    public int getEncodingMode() {
        return 1;
    }

    /** Appends the C40 values of c and returns how many were appended. */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\u0003');
        } else if (c >= '0' && c <= '9') {
            sb.append((char) (c - 44));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 51));
        } else if (c < ' ') {
            sb.append('\u0000').append(c);
            return 2;
        } else if (c <= '/') {
            sb.append('\u0001').append((char) (c - 33));
            return 2;
        } else if (c <= '@') {
            sb.append('\u0001').append((char) (c - 43));
            return 2;
        } else if (c <= '_') {
            sb.append('\u0001').append((char) (c - 69));
            return 2;
        } else if (c <= '\u007f') {
            sb.append('\u0002').append((char) (c - 96));
            return 2;
        } else {
            // Shift 2 + upper shift, then the value of c - 128
            sb.append("\u0001\u001e");
            return 2 + encodeChar((char) (c - 128), sb);
        }
        return 1;
    }

    /** Packs the first three values a, b, c as 1600a + 40b + c + 1 into two codewords. */
    public void G(EncoderContext context, StringBuilder sb) {
        int packed = 1600 * sb.charAt(0) + 40 * sb.charAt(1) + sb.charAt(2) + 1;
        context.writeChar((char) (packed / 256));
        context.writeChar((char) (packed % 256));
        sb.delete(0, 3);
    }

    public void encode(EncoderContext context) {
        StringBuilder sb = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.getCurrentChar();
            context.pos++;
            encodeChar(c, sb);
            context.updateSymbolInfo(context.codewords.length() + sb.length() / 3 * 2);
            // Triplets are written only where a character ends on a triplet boundary
            if (sb.length() % 3 == 0) {
                while (sb.length() > 0) {
                    G(context, sb);
                }
                if (z_2.lookAheadTest(context.message, context.pos, getEncodingMode()) != getEncodingMode()) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        // A lone last value must be a whole one-value character; longer characters go back to ASCII
        int count;
        while (sb.length() % 3 == 1 && (count = encodeChar(context.message.charAt(context.pos - 1), new StringBuilder())) > 1) {
            sb.setLength(sb.length() - count);
            context.pos--;
            context.symbolInfo = null;
        }
        handleEOD(context, sb);
    }

    /** End of data: two values are padded with shift 1, one value is left to ASCII, then unlatch (254) unless the symbol is full and nothing is left. */
    public void handleEOD(EncoderContext context, StringBuilder sb) {
        while (sb.length() >= 3) {
            G(context, sb);
        }
        int rest = sb.length();
        context.updateSymbolInfo(context.codewords.length() + rest);
        int available = context.symbolInfo.dataCapacity - context.codewords.length();
        if (rest == 2) {
            sb.append('\u0000');
            G(context, sb);
            if (available > 2 || context.hasMoreChars()) {
                context.writeChar('\u00fe');
            }
        } else if (rest == 1) {
            context.pos--;
            if (available > 1) {
                context.writeChar('\u00fe');
            }
        } else if (available > 0 || context.hasMoreChars()) {
            context.writeChar('\u00fe');
        }
        context.newEncoding = 0;
    }
}
