// Stands for kotlinx.serialization's ClassSerialDescriptorBuilder: element names, descriptors, annotations.
package fh;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class a_2 {
    public List a = EmptyList.INSTANCE;
    public final List<String> names = new ArrayList<>();
    public final List<g_2> elements = new ArrayList<>();

    /**
     * Adds a repeated name again, unlike kotlinx.serialization's builder, which throws
     * IllegalArgumentException.
     */
    public static void a(a_2 builder, String name, g_2 descriptor) {
        builder.names.add(name);
        builder.elements.add(descriptor);
    }
}
