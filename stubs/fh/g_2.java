// Stands for kotlinx.serialization's SerialDescriptor: serial name (h) and annotations (i).
package fh;

import java.util.List;

public interface g_2 {
    String h();

    List i();
}
