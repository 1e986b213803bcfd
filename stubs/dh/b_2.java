// Stands for kotlinx.serialization's SerializationStrategy (not served): gives its descriptor.
package dh;

public interface b_2 {
    fh.g_2 getDescriptor();
}
