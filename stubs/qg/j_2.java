// Stands for kotlin.reflect.KVariance.
package qg;

public enum j_2 {
    INVARIANT, IN, OUT
}
