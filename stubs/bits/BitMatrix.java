// Stand-in for the barcode library's square matrix of modules, addressed as (x, y).
package bits;

public final class BitMatrix {

    private final boolean[][] rows;

    /**
     * A dimension of zero is accepted here, unlike ZXing, which throws IllegalArgumentException.
     */
    public BitMatrix(int dimension) {
        rows = new boolean[dimension][dimension];
    }

    public void set(int x, int y) {
        rows[y][x] = true;
    }

    public boolean get(int x, int y) {
        return rows[y][x];
    }
}
