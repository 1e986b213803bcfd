package d8;

import android.view.View;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;

/**
 * Merged helper class. Outside part: y hands on to kotlinx.coroutines' launch. The app's own
 * part is K, its click function.
 */
public final class b_2 {

    private b_2() {
    }

    /** launch with default arguments; mask bit 1 means the context was left out. */
    public static Job y(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** Runs fn with the view on each click. */
    public static void K(View view, Function1 fn) {
        view.setOnClickListener(fn::invoke);
    }
}
