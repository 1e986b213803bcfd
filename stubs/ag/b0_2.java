// Stands for kotlin.Unit: the one shared unit value the app's lambdas return.
package ag;

public final class b0_2 {
    public static final b0_2 a = new b0_2();

    private b0_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
