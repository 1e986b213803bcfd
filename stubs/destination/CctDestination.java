// Stands for Google DataTransport's CCTDestination (plain stand-in).
package destination;

public final class CctDestination {
    public static final CctDestination INSTANCE = new CctDestination();
}
