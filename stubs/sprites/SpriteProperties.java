// Stands for SpinKit's Sprite properties: rotation (degrees), offset (fraction of bounds), scale.
package sprites;

import android.util.FloatProperty;
import android.util.IntProperty;
import android.util.Property;

public final class SpriteProperties {
    public static final Property<Sprite, Integer> ROTATE = new IntProperty<Sprite>("rotate") {
        @Override
        public void setValue(Sprite s, int v) {
            s.rotate = v;
            s.invalidateSelf();
        }

        @Override
        public Integer get(Sprite s) {
            return s.rotate;
        }
    };
    public static final Property<Sprite, Float> TRANSLATE_X = new Prop("translateX", 0);
    public static final Property<Sprite, Float> TRANSLATE_Y = new Prop("translateY", 1);
    public static final Property<Sprite, Float> SCALE = new Prop("scale", 2);

    private static final class Prop extends FloatProperty<Sprite> {
        private final int which;

        Prop(String name, int which) {
            super(name);
            this.which = which;
        }

        @Override
        public void setValue(Sprite s, float v) {
            if (which == 0) {
                s.translateX = v;
            } else if (which == 1) {
                s.translateY = v;
            } else {
                s.scale = v;
            }
            s.invalidateSelf();
        }

        @Override
        public Float get(Sprite s) {
            return which == 0 ? s.translateX : which == 1 ? s.translateY : s.scale;
        }
    }
}
