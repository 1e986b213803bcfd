// Stands for an SDK storage write request: the key and its settings.
package storage;

import datastore.StorageSettings;

public final class StorageRequest {
    public final String key;
    public final StorageSettings settings;

    public StorageRequest(String key, StorageSettings settings) {
        this.key = key;
        this.settings = settings;
    }
}
