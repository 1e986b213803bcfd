// Plain stand-in for a Vungle relay run on an executor task: counts the runs on the task.
package com.vungle.ads;

import com.vungle.ads.internal.executor.l_2;

public final class s_2 {
    public static void c(l_2 task) {
        task.runs++;
    }
}
