// Stands for kotlin.jvm.internal.Intrinsics.checkNotNull; hands on to it.
package common;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }
}
