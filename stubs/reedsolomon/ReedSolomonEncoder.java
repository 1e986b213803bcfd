// Stand-in for the barcode library's Reed-Solomon encoder, written from Reed-Solomon theory:
// check words are the remainder of data(x) * x^ecCount divided by the generator
// (x - a^b)(x - a^(b+1))...(x - a^(b+ecCount-1)), b being the field's generatorBase.
package reedsolomon;

import galois.GaloisField;
import galois.GfPolynomial;
import java.util.Arrays;

public final class ReedSolomonEncoder {

    private final GaloisField field;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
    }

    /** Keeps the data words at the front and writes the check words into the last ecCount slots. */
    public void encode(int ecCount, int[] words) {
        int dataCount = words.length - ecCount;
        if (ecCount <= 0 || dataCount <= 0) {
            throw new IllegalArgumentException("Need data and check words, got " + dataCount + " and " + ecCount);
        }
        GfPolynomial generator = new GfPolynomial(field, new int[]{1});
        for (int i = 0; i < ecCount; i++) {
            int root = field.expTable[(field.generatorBase + i) % (field.size - 1)];
            generator = generator.multiply(new GfPolynomial(field, new int[]{1, root}));
        }
        Arrays.fill(words, dataCount, words.length, 0);
        int[] check = new GfPolynomial(field, words).remainder(generator).coefficients;
        System.arraycopy(check, 0, words, words.length - check.length, check.length);
    }
}
