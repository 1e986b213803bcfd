// Stands for Material's MaterialTextAppearance styleable: android letterSpacing, android lineHeight, app lineHeight.
package material;

import com.bramerel.enhancer.colorize.upscale.R;

public final class Attrs {
    public static final int[] TEXT_APPEARANCE = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};

    private Attrs() {
    }
}
