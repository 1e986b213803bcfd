// Stands for kotlin.ranges.IntRange (final in the stdlib): first..last inclusive.
package pg;

public final class f_2 {
    public final int first;
    public final int last;

    public f_2(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
