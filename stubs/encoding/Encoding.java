// Stands for Google DataTransport's Encoding: a named wire format.
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
