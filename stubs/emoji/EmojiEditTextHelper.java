// Stands for AndroidX emoji2's EmojiEditTextHelper (emoji2 is not served).
package emoji;

import android.widget.EditText;

import widget.EmojiHelperInternal;

public final class EmojiEditTextHelper {
    public final EmojiHelperInternal helper;

    /**
     * Ignores editText, while emoji2's helper attaches a text watcher to it.
     */
    public EmojiEditTextHelper(EditText editText) {
        this.helper = new EmojiHelperInternal();
    }
}
