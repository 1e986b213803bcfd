// Stands for Crashlytics' report JSON encoder (plain stand-in).
package serialization;

public final class Parser {
}
