/*
 * Chooses a symbol size for a data codeword count from a fixed table. lookup walks the table from
 * its start and passes over entries whose shape the request excludes. It returns the first entry
 * whose data capacity is at least the count, so table order alone decides ties and preferences.
 * Each entry keeps just its total data capacity, its data codewords per block and whether it is
 * rectangular; the block count is derived from the first two.
 */
package app.barcode.datamatrix;

/** One ECC 200 symbol size of ISO/IEC 16022 (Table 7). */
public class SymbolInfo {

    // Ascending data capacity; on equal capacity the square symbol comes first.
    private static final SymbolInfo[] SYMBOLS = {
            new SymbolInfo(3, 5, 8, 8, 1, 3, 5, false), // 10x10
            new SymbolInfo(5, 7, 10, 10, 1, 5, 7, false), // 12x12
            new SymbolInfo(5, 7, 16, 6, 1, 5, 7, true), // 8x18
            new SymbolInfo(8, 10, 12, 12, 1, 8, 10, false), // 14x14
            new SymbolInfo(10, 11, 14, 6, 2, 10, 11, true), // 8x32
            new SymbolInfo(12, 12, 14, 14, 1, 12, 12, false), // 16x16
            new SymbolInfo(16, 14, 24, 10, 1, 16, 14, true), // 12x26
            new SymbolInfo(18, 14, 16, 16, 1, 18, 14, false), // 18x18
            new SymbolInfo(22, 18, 18, 18, 1, 22, 18, false), // 20x20
            new SymbolInfo(22, 18, 16, 10, 2, 22, 18, true), // 12x36
            new SymbolInfo(30, 20, 20, 20, 1, 30, 20, false), // 22x22
            new SymbolInfo(32, 24, 16, 14, 2, 32, 24, true), // 16x36
            new SymbolInfo(36, 24, 22, 22, 1, 36, 24, false), // 24x24
            new SymbolInfo(44, 28, 24, 24, 1, 44, 28, false), // 26x26
            new SymbolInfo(49, 28, 22, 14, 2, 49, 28, true), // 16x48
            new SymbolInfo(62, 36, 14, 14, 4, 62, 36, false), // 32x32
            new SymbolInfo(86, 42, 16, 16, 4, 86, 42, false), // 36x36
            new SymbolInfo(114, 48, 18, 18, 4, 114, 48, false), // 40x40
            new SymbolInfo(144, 56, 20, 20, 4, 144, 56, false), // 44x44
            new SymbolInfo(174, 68, 22, 22, 4, 174, 68, false), // 48x48
            new SymbolInfo(204, 84, 24, 24, 4, 102, 42, false), // 52x52
            new SymbolInfo(280, 112, 14, 14, 16, 140, 56, false), // 64x64
            new SymbolInfo(368, 144, 16, 16, 16, 92, 36, false), // 72x72
            new SymbolInfo(456, 192, 18, 18, 16, 114, 48, false), // 80x80
            new SymbolInfo(576, 224, 20, 20, 16, 144, 56, false), // 88x88
            new SymbolInfo(696, 272, 22, 22, 16, 174, 68, false), // 96x96
            new SymbolInfo(816, 336, 24, 24, 16, 136, 56, false), // 104x104
            new SymbolInfo(1050, 408, 18, 18, 36, 175, 68, false), // 120x120
            new SymbolInfo(1304, 496, 20, 20, 36, 163, 62, false), // 132x132
            new SquareSymbolInfo(1558, 620, 22, 22, 36, -1, 62, false) // 144x144
    };

    /**
     * Total data codewords the symbol holds; lookup compares the requested count against this
     * value.
     */
    public final int dataCapacity;
    private final int rsBlockData;
    private final boolean rectangular;

    /** Region sizes, region count and check word counts are listed as in the standard's table. */
    public SymbolInfo(int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight,
                      int dataRegions, int rsBlockData, int rsBlockError, boolean rectangular) {
        this.dataCapacity = dataCapacity;
        this.rsBlockData = rsBlockData;
        this.rectangular = rectangular;
    }

    /** Data codewords of one interleaved block. */
    public int getCapacity(int block) {
        return rsBlockData;
    }

    /** Number of interleaved blocks. */
    public int getDataRegions() {
        // Integer division of the total by the per-block data: 204 / 102 gives 2 for the 52x52
        // entry, and 3 / 3 gives 1 for 10x10.
        return dataCapacity / rsBlockData;
    }

    /** The smallest symbol of the allowed shape holding dataCodewords. */
    public static SymbolInfo lookup(int dataCodewords, EncodationType shape) {
        for (SymbolInfo symbol : SYMBOLS) {
            // FORCE_NONE matches neither clause, so every entry is considered.
            if (shape == EncodationType.FORCE_SQUARE && symbol.rectangular
                    || shape == EncodationType.FORCE_RECTANGLE && !symbol.rectangular) {
                continue;
            }
            // For 20 codewords with FORCE_NONE, the walk passes capacities 3, 5, 5, 8, 10, 12, 16
            // and 18 and returns 20x20 at 22. With FORCE_RECTANGLE it sees 5, 10 and 16 and
            // returns 12x36 at 22. A count of zero or less returns the first allowed entry.
            if (dataCodewords <= symbol.dataCapacity) {
                return symbol;
            }
        }
        // Reached when the count exceeds every allowed capacity, for instance more than 49 with
        // FORCE_RECTANGLE or more than 1558 overall.
        throw new IllegalArgumentException("No symbol holds " + dataCodewords + " data codewords");
    }
}
