package galois;

/**
 * Arithmetic in GF(size) through exp/log tables built from a primitive polynomial, taking alpha as
 * 2. The mask size - 1 assumes size is a power of two.
 */
public final class GaloisField {

    // Field 4096 has x^12 + x^6 + x^5 + x^3 + 1 as its primitive (alpha is 2).
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1
    public static final GaloisField FIELD_64   = new GaloisField(0x43, 64, 1); // x^6 + x + 1
    public static final GaloisField FIELD_16   = new GaloisField(0x13, 16, 1); // x^4 + x + 1
    /**
     * The two 256-element fields differ in both polynomial and generatorBase (0 here, 1 for
     * 0x12D).
     */
    public static final GaloisField FIELD_256_POLY_285 = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_256_POLY_301 = new GaloisField(0x12D, 256, 1);

    public final int size;
    public final int[] expTable;
    public final int[] logTable;
    public final GfPolynomial zero;
    public final int generatorBase;
    public final int primitive;

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitive irreducible polynomial whose bit representation includes
     *  the x^degree term
     * @param size the size of the field
     * @param generatorBase generator base of the field
     */
    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // When doubling reaches the x^degree bit, XOR with the primitive reduces it, and the
            // mask keeps the value below size. In GF(16), 8 doubles to 16, and 16 ^ 0x13 gives 3.
            if (x >= size) {
                x ^= primitive;
                x &= size-1;
            }
        }
        // Stops before size - 1 because expTable[size - 1] wraps back to 1 and would overwrite
        // logTable[1] = 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GfPolynomial(this, new int[]{0});
        // Coefficients of the constant polynomial one; the trimmed result is not kept
        int[] oneCoefficients = {1};
        if (oneCoefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        int coefficientsLength = oneCoefficients.length;
        if (coefficientsLength > 1 && oneCoefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && oneCoefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero != coefficientsLength) {
                int[] trimmed = new int[coefficientsLength - firstNonZero];
                System.arraycopy(oneCoefficients, firstNonZero, trimmed, 0, trimmed.length);
            }
        }
    }

    /**
     * @return product of a and b in GF(size)
     */
    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it must be handled before the table lookup.
        if (a == 0 || b == 0) {
            return 0;
        }
        int logSum = logTable[a] + logTable[b];
        // The log sum can reach 2 * (size - 2), and powers of alpha repeat every size - 1. In
        // GF(16), 2 * 8 gives logs 1 + 3 = 4, and expTable[4] = 3.
        return expTable[logSum % (size-1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
