// Stands for androidx.viewbinding.ViewBinding: a binding and its root view.
package h2;

import android.view.View;

public interface a_2 {
    View getRoot();
}
