// Stands for the billing library's log-entry-to-bytes transformer (plain stand-in; role 13).
package transform;

public final class TaggedFunction {
    public final int role;

    public TaggedFunction(int role) {
        this.role = role;
    }
}
