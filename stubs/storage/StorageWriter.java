// Stands for an SDK storage writer: a local and a remote store, kept in memory.
package storage;

import java.util.HashMap;
import java.util.Map;

import datastore.StorageSettings;

public class StorageWriter {
    public final Store local = new Store();
    public final Store remote = new Store();

    public Store localWriter(StorageSettings settings) {
        return local;
    }

    public Store remoteWriter(StorageSettings settings) {
        return remote;
    }

    public static final class Store {
        public final Map<String, byte[]> values = new HashMap<>();

        public void write(String key, byte[] bytes) {
            values.put(key, bytes);
        }
    }
}
