// Stands for kotlinx.serialization's AbstractJsonTreeEncoder: the tag stack (a) and the elements put under tags.
package jh;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class c_2 {
    public final ArrayList<String> a = new ArrayList<>();
    public final Map<String, ih.j_2> content = new LinkedHashMap<>();

    public void N(String tag, ih.j_2 element) {
        content.put(tag, element);
    }
}
