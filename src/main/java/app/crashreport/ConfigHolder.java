/*
 * Holds a RateLimitedSender together with a few shared static values: a Parser, a ReportTransform
 * built with 8, and two strings produced by interleave.
 */
package app.crashreport;

import serialization.ReportTransform;
import serialization.Parser;

public final class ConfigHolder {

    public final RateLimitedSender config;

    public static final Parser encoder = new Parser();
    public static final String interleavedValue = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
    public static final String emptyKey = interleave("", "");

    public static final ReportTransform pool = new ReportTransform(8);

    public ConfigHolder(RateLimitedSender sender) {
        this.config = sender;
    }

    /** Interleaves the characters of both strings; the second may be at most one character shorter. */
    public static String interleave(String second, String first) {
        // The first argument must be the same length as the second or one character longer. For
        // example, interleave("ace", "bd") returns "abcde".
        int length = second.length() - first.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < second.length(); i++) {
            sb.append(second.charAt(i));
            if (first.length() > i) {
                sb.append(first.charAt(i));
            }
        }
        return sb.toString();
    }
}
