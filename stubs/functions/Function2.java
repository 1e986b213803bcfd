// Stands for kotlin.jvm.functions.Function2 under the name the DI definitions use.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2 {
}
