// Stands for Play Billing's BillingResults constants.
package billing;

public final class BillingResultConstants {
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
}
