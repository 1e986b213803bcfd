// Stand-in for an ad SDK's HTTP headers: name/value pairs in order.
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Headers {
    private final List<String> names = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    public Headers(Map<String, List<String>> fields) {
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    names.add(field.getKey());
                    values.add(value);
                }
            }
        }
    }

    public int size() {
        return names.size();
    }

    public String name(int i) {
        return names.get(i);
    }

    public String value(int i) {
        return values.get(i);
    }
}
