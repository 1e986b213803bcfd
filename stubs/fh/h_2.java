// Stands for kotlinx.serialization's SerialDescriptorImpl: name, element names (f) and descriptors (g).
package fh;

import java.util.List;

public final class h_2 implements g_2 {
    private final String name;
    public final String[] f;
    public final g_2[] g;
    private final List annotations;

    public h_2(String name, String[] f, g_2[] g, List annotations) {
        this.name = name;
        this.f = f;
        this.g = g;
        this.annotations = annotations;
    }

    @Override
    public String h() {
        return name;
    }

    @Override
    public List i() {
        return annotations;
    }
}
