// Stands for kotlin.jvm.functions.Function1 under the name the DI module code uses.
package functions;

public interface Function1 extends kotlin.jvm.functions.Function1 {
}
