// Stands for a library view's marker interface (plain stand-in, no members).
package widgets;

public interface ViewHost {
}
