// Stands for kotlinx.serialization's JsonElement.
package ih;

public abstract class j_2 {
}
