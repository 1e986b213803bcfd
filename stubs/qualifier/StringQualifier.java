// Stands for the DI container's (Koin) StringQualifier.
package qualifier;

public final class StringQualifier implements Qualifier {
    public final String value;

    public StringQualifier(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
