// Stands for the billing library's BillingLogger state (plain stand-in with working fields):
// target = the transport, flag = logging off; also carries a bottom-sheet behaviour and its gesture flag.
package state;

import com.google.android.gms.internal.play_billing.zzkm;

import common.EventPayload;
import delivery.Transport;
import transport.Priority;
import transport.TransportRequest;

public final class StateHolder {
    public Object target;
    public boolean flag;

    public void log(zzkm entry) {
        if (flag) {
            return;
        }
        ((Transport) target).send(new TransportRequest(new EventPayload(entry), Priority.DEFAULT), error -> { });
    }
}
