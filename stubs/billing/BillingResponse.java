// Stands for a Play Billing service call part (BillingResponse; plain stand-in).
package billing;

public class BillingResponse {
}
