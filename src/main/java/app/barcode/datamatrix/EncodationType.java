/*
 * FORCE_NONE lets SymbolInfo.lookup take either shape; the other two allow only one.
 */
package app.barcode.datamatrix;

/** Symbol shapes a lookup may choose. */
public enum EncodationType {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
