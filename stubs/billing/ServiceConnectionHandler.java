// Stands for Play Billing's service connection (plain stand-in): answers every call unpaid (item unavailable).
package billing;

import purchases.PurchaseToken;

public class ServiceConnectionHandler {
    public static final BillingResult UNAVAILABLE = new BillingResult(4);
    public int calls;

    public void handleRequest(BillingRequest request, BillingResponse response) {
        calls++;
    }

    public void handleConsume(PurchaseToken token, ConsumeResponseListener listener) {
        calls++;
        listener.onConsumeResponse(UNAVAILABLE, token.token);
    }

    public void handleAcknowledge(AcknowledgeRequest request, AcknowledgeResponse response) {
        calls++;
    }
}
