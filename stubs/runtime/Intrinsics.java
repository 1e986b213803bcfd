// Stands for kotlin.jvm.internal.Intrinsics; the same thin hand-on as common.Intrinsics.
package runtime;

public final class Intrinsics extends common.Intrinsics {
}
