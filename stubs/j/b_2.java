// Stands for androidx.activity.result.ActivityResultCallback, with results handed to b(Object).
package j;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
