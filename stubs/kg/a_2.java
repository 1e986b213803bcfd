// Stands for kotlin.jvm.functions.Function0 (a function without arguments).
package kg;

public interface a_2 extends kotlin.jvm.functions.Function0, ag.c_2 {
}
