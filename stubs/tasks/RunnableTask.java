// Stands for a library task; role 14 starts the owner runnable's animator on the host thread.
package tasks;

import android.animation.Animator;

import runner.DispatchRunnable;

public final class RunnableTask implements Runnable {
    private final Object owner;
    private final int role;

    public RunnableTask(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void run() {
        if (role == 14) {
            ((Animator) ((DispatchRunnable) owner).target).start();
        }
    }
}
