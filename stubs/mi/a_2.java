// Stands for the DI container's (Koin) Module under the name the start declaration uses.
package mi;

public final class a_2 extends modules.KoinOptions {
    public a_2(boolean createdAtStart) {
        super(createdAtStart);
    }
}
