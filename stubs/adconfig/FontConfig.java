// Stands for EmojiCompat's font config: keeps the typeface it is given.
package adconfig;

import android.graphics.Typeface;

public class FontConfig {
    public Typeface typeface;

    public void applyTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
