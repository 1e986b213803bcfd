// Plain stand-in for an ad render controller: the rendered flag, the listener, and the requests
// whose size is final (set by the caller), recorded as completed when told.
package rendering;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import render.RenderListener;
import render.RenderRequest;

public class RenderController {
    public AtomicBoolean renderedFlag = new AtomicBoolean();
    public RenderListener listener;
    public final Set<RenderRequest> finals = new HashSet<>();
    public final List<RenderRequest> completed = new ArrayList<>();

    public boolean isFinal(RenderRequest request) {
        return finals.contains(request);
    }

    public void complete(RenderRequest request) {
        completed.add(request);
    }
}
