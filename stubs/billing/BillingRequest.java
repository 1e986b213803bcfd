// Stands for a Play Billing service call part (BillingRequest; plain stand-in).
package billing;

public class BillingRequest {
}
