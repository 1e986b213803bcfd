// Stands for Play Billing's BillingClientImpl (plain stand-in; nothing is bought): keeps the results it logs.
package billing;

import java.util.ArrayList;
import java.util.List;

public class BillingClientImpl {
    public final List<Object[]> logged = new ArrayList<>();

    public void logResult(int reason, int operation, BillingResult result) {
        logged.add(new Object[]{reason, operation, result});
    }
}
