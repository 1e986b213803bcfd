// Stands for kotlin.NoWhenBranchMatchedException under a shrunk name.
package androidx.fragment.app;

public final class a0_2 extends kotlin.NoWhenBranchMatchedException {
}
