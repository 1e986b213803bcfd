// Stands for Play Billing's BillingResult: a response code.
package billing;

/**
 * Carries only a response code, while Play Billing's BillingResult also holds a debug message.
 */
public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
