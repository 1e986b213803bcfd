// Stands for kotlinx.serialization's PluginGeneratedSerialDescriptor: element names (e) and descriptors (g).
package hh;

public final class f1_2 {
    public final String[] e;
    private final fh.g_2[] elements;

    public f1_2(String[] names, fh.g_2[] elements) {
        this.e = names;
        this.elements = elements;
    }

    public fh.g_2 g(int index) {
        return elements[index];
    }
}
