// Plain stand-in for the SCAR adapter's request factory.
package kf;

import com.google.android.gms.ads.AdRequest;

public class a_2 {
    public AdRequest a(String adString) {
        return new AdRequest();
    }
}
