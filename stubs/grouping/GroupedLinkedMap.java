// Stands for Glide's GroupedLinkedMap (role 13): values grouped by key, groups ordered by use; a get
// takes one value and makes its group the most recent, removeLast takes from the least recent group.
package grouping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pool.Key;
import settings.GroupedMapSettings;

public final class GroupedLinkedMap {
    private final Map<Object, ArrayList<Object>> groups = new HashMap<>();
    private final ArrayList<Object> order = new ArrayList<>();

    public GroupedLinkedMap(int role, GroupedMapSettings settings) {
    }

    public void put(Object key, Object value) {
        ArrayList<Object> group = groups.get(key);
        if (group == null) {
            groups.put(key, group = new ArrayList<>());
            order.add(key);
        } else {
            offer(key);
        }
        group.add(value);
    }

    /**
     * Unlike Glide, a get on a key with no values offers the key back and leaves the order
     * unchanged, whereas Glide keeps the key, adds an empty group and makes it the most recent.
     */
    public Object get(Object key) {
        ArrayList<Object> group = groups.get(key);
        offer(key);
        if (group == null || group.isEmpty()) {
            return null;
        }
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i).equals(key)) {
                order.add(0, order.remove(i));
                break;
            }
        }
        return group.remove(group.size() - 1);
    }

    public Object removeLast() {
        for (int i = order.size() - 1; i >= 0; i--) {
            Object key = order.get(i);
            ArrayList<Object> group = groups.get(key);
            if (!group.isEmpty()) {
                Object value = group.remove(group.size() - 1);
                if (group.isEmpty()) {
                    groups.remove(key);
                    order.remove(i);
                    offer(key);
                }
                return value;
            }
        }
        return null;
    }

    private static void offer(Object key) {
        if (key instanceof Key) {
            ((Key) key).offer();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        for (Object key : order) {
            sb.append('{').append(key).append(':').append(groups.get(key).size()).append("}, ");
        }
        return sb.append(" )").toString();
    }
}
