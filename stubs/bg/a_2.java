// Stands for kotlin.collections.AbstractCollection under a shrunk name.
package bg;

public abstract class a_2<E> extends kotlin.collections.AbstractCollection<E> {
}
