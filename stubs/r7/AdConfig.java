// Plain stand-in for the remote ad switches, under the name the tab screen imports.
package r7;

public class AdConfig extends config.AdConfig {
}
