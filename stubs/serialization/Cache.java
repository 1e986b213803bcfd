// Stands for Crashlytics' report transform (plain stand-in; role 8 = report to UTF-8 JSON bytes).
package serialization;

public final class Cache {
    public final int role;

    public Cache(int role) {
        this.role = role;
    }
}
