// Stands for Crashlytics' FileStore: its files directory.
package files;

import java.io.File;

public final class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }
}
