// Stands for kotlin.jvm.internal.TypeReference: a type and its rendered name.
package lg;

public class v_2 implements qg.g_2 {
    private final String name;

    public v_2(String name) {
        this.name = name;
    }

    public String a(boolean convertPrimitiveToWrapper) {
        return name;
    }
}
