// Stands for the DI container's (Koin) Qualifier: a name that tells definitions of one type apart.
package qualifier;

public interface Qualifier {
    String getValue();
}
