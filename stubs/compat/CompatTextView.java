// Stands for Material's MaterialTextView base: an AppCompatTextView built in code.
package compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CompatTextView extends AppCompatTextView {
    public CompatTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
