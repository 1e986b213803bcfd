// Stands for an SDK storage setting: write locally and/or remotely.
package datastore;

public final class StorageSettings {
    public boolean localEnabled;
    public boolean remoteEnabled;
}
