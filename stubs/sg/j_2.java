// Stands for kotlin.text.StringsKt.substring(CharSequence, IntRange).
package sg;

public final class j_2 {
    public static String v1(CharSequence text, pg.f_2 range) {
        return text.subSequence(range.first, range.last + 1).toString();
    }
}
