// Stands for kotlin.jvm.functions.Function2<String, Integer, Unit>: the (url, code) result callback type.
package kg;

public interface p_2 extends kotlin.jvm.functions.Function2<String, Integer, kotlin.Unit> {
}
