// Stands for a library dispatcher handed to the holder (plain stand-in, no members).
package workers;

public class Dispatcher {
}
