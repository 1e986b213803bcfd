// Stands for kotlin.reflect.KType.
package qg;

public interface g_2 {
}
