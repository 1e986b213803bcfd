package callbacks;

import ag.b0_2;

/** What the Home rating dialog's Later button goes on with: the runnable the screen gives. */
public final class RateLaterCallback implements kg.a_2 {
    public final Runnable next;

    public RateLaterCallback(Runnable next) {
        this.next = next;
    }

    @Override
    public Object invoke() {
        next.run();
        return b0_2.a;
    }
}
