// Plain stand-in for the SCAR adapter's signals collector: the collected signals and the error.
package signals;

import java.util.HashMap;

public class SignalsCollector {
    public HashMap signals = new HashMap();
    public String error;
}
