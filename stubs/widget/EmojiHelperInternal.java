// Stands for AndroidX emoji2's helper internals: an on/off switch, a key listener wrapper and an
// input connection wrapper that pass everything through.
package widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class EmojiHelperInternal {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public KeyListener getKeyListener(KeyListener listener) {
        return listener instanceof Wrapped ? listener : new Wrapped(listener);
    }

    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        // The info argument is ignored and every call is passed straight through, whereas emoji2's
        // input connection also deletes a whole emoji when surrounding text is deleted.
        return new InputConnectionWrapper(connection, false);
    }

    /** A key listener that hands every call on to the wrapped one. */
    public static final class Wrapped implements KeyListener {
        public final KeyListener base;

        Wrapped(KeyListener base) {
            this.base = base;
        }

        public int getInputType() {
            return base.getInputType();
        }

        public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
            // The call is handed straight on, whereas emoji2's key listener first deletes a whole
            // emoji span when a delete key is pressed.
            return base.onKeyDown(view, text, keyCode, event);
        }

        public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
            return base.onKeyUp(view, text, keyCode, event);
        }

        public boolean onKeyOther(View view, Editable text, KeyEvent event) {
            return base.onKeyOther(view, text, event);
        }

        public void clearMetaKeyState(View view, Editable content, int states) {
            base.clearMetaKeyState(view, content, states);
        }
    }
}
