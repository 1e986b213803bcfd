package app.barcode.datamatrix;

import gb.z_2;

public final class EncodationStrategy extends androidx.work.b_2 {
    public final int mode;

    public EncodationStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getEncodingMode() {
        switch (this.mode) {
            case 0:
                return 2;
        }
        return 3;
    }



    @Override
    public final void handleEOD(EncoderContext context, StringBuilder tempSb) {

        switch (this.mode) {
            case 1:
                context.updateSymbolInfo(context.codewords.length());
                int availableCw = context.symbolInfo.dataCapacity - context.codewords.length();
                int available = tempSb.length();
                context.pos -= available;

                if ((context.message.length() - context.skipAtEnd) - context.pos > 1 || availableCw > 1 || (context.message.length() - context.skipAtEnd) - context.pos != availableCw) {
                    context.writeChar('\u00fe');
                }
                break;
            default:
                super.handleEOD(context, tempSb);
                return;
        }
        if (context.newEncoding < 0) {
            context.newEncoding = 0;
        }
    }

    @Override
    public final void encode(EncoderContext context) {

        switch (this.mode) {
            case 1:
                StringBuilder buffer = new StringBuilder();
                while (context.hasMoreChars()) {
                    char c = context.getCurrentChar();
                    context.pos++;
                    encodeChar(c, buffer);
                    // Values are packed in groups of three
                    if (buffer.length() % 3 == 0) {
                        G(context, buffer);





                        int nextMode = z_2.lookAheadTest(context.message, context.pos, getEncodingMode());
                        if (nextMode != (this.mode == 0 ? 2 : 3)) {
                            context.newEncoding = 0;
                            break;
                        }
                    }
                }
                handleEOD(context, buffer);
                break;
            default:
                super.encode(context);
        }
    }

    @Override
    public final int encodeChar(char c, StringBuilder sb) {


        switch (this.mode) {
            case 0:
                if (c == ' ') {
                    sb.append('\u0003');
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 44));
                } else if (c >= 'a' && c <= 'z') {
                    sb.append((char) (c - 83));
                } else if (c < ' ') {
                    sb.append('\u0000');
                    sb.append(c);
                    return 2;
                } else if (c >= '!' && c <= '/') {
                    sb.append('\u0001');
                    sb.append((char) (c - 33));
                    return 2;
                } else if (c >= ':' && c <= '@') {
                    sb.append('\u0001');
                    sb.append((char) (c - 43));
                    return 2;
                } else if (c >= '[' && c <= '_') {
                    sb.append('\u0001');
                    sb.append((char) (c - 69));
                    return 2;
                } else if (c == '`') {
                    sb.append('\u0002');
                    sb.append((char) (c - '`'));
                    return 2;
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append('\u0002');
                    sb.append((char) (c - '@'));
                    return 2;
                } else if (c >= '{' && c <= '\u007f') {
                    sb.append('\u0002');
                    sb.append((char) (c - '`'));
                    return 2;
                } else {
                    // Characters above 127 get a prefix and are encoded shifted down by 128
                    sb.append("\u0001\u001e");
                    return 2 + encodeChar((char) (c - 128), sb);
                }
                return 1;
        }
        switch (c) {
            default:
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 44));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 51));
                } else {
                    z_2.illegalCharacter(c);
                    throw null;
                }
                break;
            case ' ':
                sb.append('\u0003');
                break;
            case '*':
                sb.append('\u0001');
                break;
            case '>':
                sb.append('\u0002');
                break;
            case '\r':
                sb.append((char) 0);
                break;
        }
        return 1;
    }
}
