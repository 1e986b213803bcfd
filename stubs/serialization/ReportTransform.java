// Stands for Crashlytics' report transform (plain stand-in; role 8 = report to UTF-8 JSON bytes).
package serialization;

public final class ReportTransform {
    public final int role;

    public ReportTransform(int role) {
        this.role = role;
    }
}
