// Stands for kotlin.reflect.KClass as the DI container keys its definitions: a class reference
// that gives its Java class.
package reflection;

public interface KClass {
    Class<?> getJavaClass();
}
