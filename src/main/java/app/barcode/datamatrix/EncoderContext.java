/*
 * Holds the state of one encode: the message re-read as single-byte chars, a read position, the
 * growing codeword output, the chosen SymbolInfo and newEncoding, which starts at -1. Encoders
 * advance pos through hasMoreChars and getCurrentChar, append with writeChar, and call
 * updateSymbolInfo with the codeword count.
 */
package app.barcode.datamatrix;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

    public final String message;

    public EncodationType encodingType;
    public final StringBuilder codewords;
    public int newEncoding;
    public SymbolInfo symbolInfo;
    public int skipAtEnd;

    public EncoderContext(String msg) {


        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        int i = bytes.length;
        int c;
        for (c = 0; c < i; c++) {
            char caret = (char) (bytes[c] & 0xff);
            // Unmappable characters are turned into '?' by the encoder
            if (caret == '?' && msg.charAt(c) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(caret);
        }
        this.message = sb.toString();
        this.encodingType = EncodationType.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.newEncoding = -1;


    }

    public final char getCurrentChar() {
        return this.message.charAt(this.pos);
    }


    public int pos;

    public final boolean hasMoreChars() {
        // The last skipAtEnd chars are never read: with 10 chars and skipAtEnd 2, reading stops
        // once pos reaches 8.
        return this.pos < this.message.length() - this.skipAtEnd;
    }


    public final void updateSymbolInfo(int len) {

        SymbolInfo info = this.symbolInfo;
        // A symbol that already fits len is kept; lookup runs only when none is set or len exceeds
        // its dataCapacity.
        if (info == null || len > info.dataCapacity) {

            this.symbolInfo = SymbolInfo.lookup(len, this.encodingType);
        }
    }



    public final void writeChar(char c) {
        this.codewords.append(c);
    }
}
