// Plain stand-in for the SCAR adapter's load listener; a loaded ad is reported through it.
package af;

public interface b_2 {
    default void onAdLoaded() {
    }
}
