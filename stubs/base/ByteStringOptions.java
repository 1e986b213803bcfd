// Stands for Okio's Options.of: a set of byte strings to select from; hands on to okio.Options.
package base;

import buffer.ByteString;

public final class ByteStringOptions {
    public static Object of(ByteString[] strings) {
        okio.ByteString[] bytes = new okio.ByteString[strings.length];
        for (int i = 0; i < strings.length; i++) {
            bytes[i] = strings[i].bytes;
        }
        return okio.Options.of(bytes);
    }
}
