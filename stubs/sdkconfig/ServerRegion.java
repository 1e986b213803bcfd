// Plain stand-in for Pangle SSDK's server region setting: 0 = SG host, 1 = VA host.
package sdkconfig;

public final class ServerRegion {
    public static int region;
}
