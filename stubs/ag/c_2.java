// Stands for kotlin.Function, the common supertype of function values.
package ag;

public interface c_2 extends kotlin.Function {
}
