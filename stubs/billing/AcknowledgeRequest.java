// Stands for a Play Billing service call part (AcknowledgeRequest; plain stand-in).
package billing;

public class AcknowledgeRequest {
}
