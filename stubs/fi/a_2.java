// Stands for the DI container's (Koin) KoinApplication and its start function (startKoin).
package fi;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public androidx.fragment.app.g_2 a = new androidx.fragment.app.g_2();
    /** Whether app modules may override definitions. */
    public boolean b = true;

    /** Makes a new container global (replacing any earlier one), runs the declaration, builds eager singles. */
    public static a_2 start(Function1 declaration) {
        // Koin's startKoin throws if a container was already started, but this never does.
        a_2 app = new a_2();
        ra.b_2.a = app.a;
        declaration.invoke(app);
        app.a.createEagerInstances();
        return app;
    }
}
