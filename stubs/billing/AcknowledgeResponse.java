// Stands for a Play Billing service call part (AcknowledgeResponse; plain stand-in).
package billing;

public class AcknowledgeResponse {
}
