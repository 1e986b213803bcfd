// Plain stand-in for the remote ad switches, under the name the ad screens import.
package ads;

public class AdConfig extends config.AdConfig {
}
