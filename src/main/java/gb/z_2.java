/*
 * Chooses the Data Matrix encodation mode by running cost counters over the message from a start
 * position, rejects a character with an IllegalArgumentException, and records a rating flag in
 * shared preferences. lookAheadTest relies on cheaper to compare one mode's cost against all the
 * others and on isX12 to test membership of the X12 set. markRated and illegalCharacter stand on
 * their own.
 */
package gb;

import android.content.Context;

/**
 * Merged helper class. lookAheadTest and illegalCharacter are the Data Matrix encoder's look-ahead
 * and illegal-character check. The app's own part is markRated.
 */
public final class z_2 {

    private z_2() {
    }

    /**
     * Look-ahead test of ISO/IEC 16022 (5.2.1.1): the cheapest mode from startPos on, 0 ASCII,
     * 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base256. Costs are kept in twelfths of a codeword.
     */
    public static int lookAheadTest(String msg, int startPos, int currentMode) {
        // There is nothing left to encode, so the current mode is kept.
        if (startPos >= msg.length()) {
            return currentMode;
        }
        // Outside ASCII, every mode starts one codeword (12) higher, and Base256 starts 3 above
        // the rest; the current mode is then reset to 0. For example, currentMode 2 gives
        // {12,24,0,24,24,27}.
        int[] cost = currentMode == 0 ? new int[]{0, 12, 12, 12, 12, 15} : new int[]{12, 24, 24, 24, 24, 27};
        cost[currentMode] = 0;
        // X12 goes on only with a whole triplet of X12 characters ahead
        boolean x12 = startPos + 3 <= msg.length();
        for (int i = startPos; x12 && i < startPos + 3; i++) {
            x12 = isX12(msg.charAt(i));
        }
        for (int p = startPos; ; p++) {
            boolean end = p == msg.length();
            if (end) {
                for (int i = 0; i < 6; i++) {
                    // At the end of data, each cost is rounded up to a whole codeword: 20 becomes
                    // (20+11)/12*12 = 24.
                    cost[i] = (cost[i] + 11) / 12 * 12;
                }
            } else {
                char c = msg.charAt(p);
                boolean ext = c > 127;
                boolean digit = c >= '0' && c <= '9';
                // A digit costs half a codeword because two digits share one. Any other character
                // first rounds the cost up to a whole codeword, then adds 12, or 24 above 127. For
                // example, a digit makes 6, then 'a' makes 12+12 = 24.
                cost[0] = digit ? cost[0] + 6 : (cost[0] + 11) / 12 * 12 + (ext ? 24 : 12);
                // C40 and Text fit three values in two codewords, so a basic-set character costs
                // 8, a shifted one 16 and an extended one 32.
                cost[1] += ext ? 32 : c == ' ' || digit || (c >= 'A' && c <= 'Z') ? 8 : 16;
                cost[2] += ext ? 32 : c == ' ' || digit || (c >= 'a' && c <= 'z') ? 8 : 16;
                cost[3] += ext ? 52 : isX12(c) ? 8 : 40;
                cost[4] += ext ? 51 : c >= ' ' && c <= '^' ? 9 : 39;
                cost[5] += 12;
                // The first three characters only add to the costs; decisions start from the
                // fourth character or at the end of data.
                if (p - startPos < 3) {
                    continue;
                }
            }
            // At the end of data a mode must be cheapest; before it, cheaper by a whole codeword
            int margin = end ? 0 : 12;
            // Passing margin-1 lets ASCII win ties. At the end it needs a cost no higher than
            // every other mode; before the end it needs to be at least 12 below each. The checks
            // after this one require strictly less, or more than 12 less.
            if (cheaper(cost, 0, margin - 1, -1)) {
                return 0;
            }
            // Each of Base256, EDIFACT and Text must beat every other mode, ASCII included, by the
            // margin.
            for (int mode : new int[]{5, 4, 2}) {
                if (cheaper(cost, mode, margin, -1)) {
                    return mode;
                }
            }
            // X12 can be chosen only when the triplet test above passed.
            if (x12 && cheaper(cost, 3, margin, -1)) {
                return 3;
            }
            // At the end with no strict winner, C40 is used.
            if (end) {
                return 1;
            }
            // Before the end, C40 must beat every mode except X12 by more than a codeword and cost
            // no more than X12.
            if (cheaper(cost, 1, 12, 3) && cost[1] <= cost[3]) {
                if (cost[1] < cost[3] || !x12) {
                    return 1;
                }
                // A tie goes to X12 if a terminator or separator comes before a non-X12 character
                for (int i = p + 1; i < msg.length() && isX12(msg.charAt(i)); i++) {
                    char c = msg.charAt(i);
                    if (c == '\r' || c == '*' || c == '>') {
                        return 3;
                    }
                }
                // The scan reached a non-X12 character or the end of the message without seeing a
                // terminator or separator, so C40 is kept.
                return 1;
            }
        }
    }

    /**
     * Returns true only if cost[mode] + margin is below every other cost, skipping the mode itself
     * and index skip; -1 skips nothing.
     */
    private static boolean cheaper(int[] cost, int mode, int margin, int skip) {
        for (int i = 0; i < cost.length; i++) {
            if (i != mode && i != skip && cost[mode] + margin >= cost[i]) {
                return false;
            }
        }
        return true;
    }

    private static boolean isX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    /** Rejects a character the encodation cannot take. */
    public static void illegalCharacter(char c) {
        // The message shows the character and its code in hex; for example, 'é' ends in "(0xe9)".
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    /** After the in-app review: stores "rated" in the app's preferences; calls no store. */
    public static void markRated(android.app.Activity activity) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("rated", true).apply();
    }
}
