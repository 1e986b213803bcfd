/*
 * SymbolInfo subclass with fixed answers: getCapacity gives 156 for any index up to 8 and 155
 * above, getDataRegions always gives 10, and the constructor passes each argument unchanged to
 * SymbolInfo.
 */
package app.barcode.datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {

    public SquareSymbolInfo(int dataRegion, int interleavedBlockCount, int dataBlock,
                     int rsBlockData, int rsBlockError, int rsBlockDataRegion, int forcedToNextPow2,
                     boolean dataLengthSpecialTreatment) {

        super(dataRegion, interleavedBlockCount, dataBlock, rsBlockData, rsBlockError, rsBlockDataRegion, forcedToNextPow2, dataLengthSpecialTreatment);
    }

    @Override
    public final int getCapacity(int index) {
        if (index <= 8) {
            return 156;
        }
        return 155;
    }

    @Override
    public final int getDataRegions() {
        return 10;
    }
}
