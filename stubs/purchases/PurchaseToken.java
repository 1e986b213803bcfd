// Stands for a Play Billing purchase token.
package purchases;

public final class PurchaseToken {
    public final String token;

    public PurchaseToken(String token) {
        this.token = token;
    }
}
