// Stands for Crashlytics' CrashlyticsReportWithSessionId: a report id and its content.
package reports;

import common.EventPayload;

public final class CrashReport {
    public final String reportId;
    public final EventPayload payload;

    public CrashReport(String reportId, EventPayload payload) {
        this.reportId = reportId;
        this.payload = payload;
    }
}
