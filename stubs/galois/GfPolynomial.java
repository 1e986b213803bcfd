// Stand-in for the barcode library's polynomial over GF(2^n) (coefficients highest degree first,
// leading zeros dropped), written from Reed-Solomon theory.
package galois;

import java.util.Arrays;

public final class GfPolynomial {

    private final GaloisField field;
    public final int[] coefficients;

    /**
     * An empty array gives an empty polynomial here, while the library throws
     * IllegalArgumentException.
     */
    public GfPolynomial(GaloisField field, int[] coefficients) {
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.field = field;
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public GfPolynomial multiply(GfPolynomial other) {
        int[] a = coefficients;
        int[] b = other.coefficients;
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] ^= field.multiply(a[i], b[j]);
            }
        }
        return new GfPolynomial(field, product);
    }

    /** Remainder of long division by divisor; addition and subtraction are both XOR. */
    public GfPolynomial remainder(GfPolynomial divisor) {
        int[] rest = coefficients.clone();
        int[] d = divisor.coefficients;
        // 1 / leading coefficient: alpha^(size - 1 - log), with expTable[size - 1] == 1
        int inverse = field.expTable[field.size - 1 - field.logTable[d[0]]];
        for (int i = 0; i + d.length <= rest.length; i++) {
            int factor = field.multiply(rest[i], inverse);
            for (int j = 0; j < d.length; j++) {
                rest[i + j] ^= field.multiply(factor, d[j]);
            }
        }
        return new GfPolynomial(field, Arrays.copyOfRange(rest, Math.max(0, rest.length - d.length + 1), rest.length));
    }
}
