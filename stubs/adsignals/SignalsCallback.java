// Plain stand-in for the SCAR adapter's signals callback.
package adsignals;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
