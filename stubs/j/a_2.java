// Stands for androidx.activity.result.ActivityResult: a result code and its data intent.
package j;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class a_2 {
    public final int c;
    public final Intent d;

    public a_2(ActivityResult result) {
        this.c = result.getResultCode();
        this.d = result.getData();
    }
}
