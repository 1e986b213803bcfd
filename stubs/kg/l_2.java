// Stands for kotlin.jvm.functions.Function1 (a one-argument function).
package kg;

public interface l_2 extends kotlin.jvm.functions.Function1, ag.c_2 {
}
