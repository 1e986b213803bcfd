// Stands for kotlin.Unit under the name the DI module code uses.
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
