// Stands for kotlinx.coroutines.Dispatchers; a is its Default dispatcher.
package ug;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class i0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private i0_2() {
    }
}
