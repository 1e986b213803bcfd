// Plain stand-in for the SCAR adapter's ad metadata: the ad unit id (c) and the ad string (d).
package af;

public class c_2 {
    public String c;
    public String d;
}
