// Plain stand-in for the SCAR adapter's ad: show it, or load it for a listener.
package af;

import android.app.Activity;

public interface a_2 {
    void a(Activity activity);

    void loadAd(b_2 listener);
}
