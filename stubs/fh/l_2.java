// Stands for kotlinx.serialization's SerialKind.CONTEXTUAL.
package fh;

public final class l_2 {
    public static final l_2 a = new l_2();
}
