// Stands for kotlinx.serialization's KSerializer.
package dh;

public interface c_2 extends b_2 {
}
