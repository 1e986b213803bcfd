// Stands for Crashlytics' report-queue settings: queue capacity, step interval, back-off base.
package settings;

public final class SenderConfig {
    public final double queueCapacity;
    public final int intervalSeconds;
    public final double backoffRate;

    public SenderConfig(double queueCapacity, int intervalSeconds, double backoffRate) {
        this.queueCapacity = queueCapacity;
        this.intervalSeconds = intervalSeconds;
        this.backoffRate = backoffRate;
    }
}
