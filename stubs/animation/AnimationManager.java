// Stands for a library animation scheduler: the futures of the animations it has scheduled.
package animation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class AnimationManager {
    public final List<ScheduledFuture> futures = new ArrayList<>();
}
