// Stands for SpinKit's SpriteAnimatorBuilder: collects keyframed values per property, then builds an
// endlessly repeating animator with the set duration, per-segment ease in-out and start keyframe.
package keyframes;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;

import java.util.ArrayList;
import java.util.List;

import sprites.Sprite;

public final class KeyframeAnimatorBuilder {
    public long duration = 2000L;
    public int startFrame;
    private final Sprite sprite;
    private final List<Object[]> tracks = new ArrayList<>();
    private float[] easing;

    public KeyframeAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public void addIntValues(float[] fractions, Property property, Integer[] values) {
        tracks.add(new Object[]{fractions, property, values});
    }

    public void addFloatValues(float[] fractions, Property property, Float[] values) {
        tracks.add(new Object[]{fractions, property, values});
    }

    public void applyEasing(float[] fractions) {
        this.easing = fractions;
    }

    public ValueAnimator build() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[tracks.size()];
        for (int t = 0; t < holders.length; t++) {
            float[] fractions = (float[]) tracks.get(t)[0];
            Object[] values = (Object[]) tracks.get(t)[2];
            int n = fractions.length;
            int start = Math.min(startFrame, n - 1);
            Keyframe[] frames = new Keyframe[start == 0 ? n : n + 1];
            // Rotated so the animation begins at the start keyframe, goes on through keyframe 0 and wraps round to it.
            for (int i = 0; i < frames.length; i++) {
                int k = i < n - start ? start + i : i - (n - start);
                float f = i < n - start ? fractions[k] - fractions[start] : fractions[k] + 1f - fractions[start];
                frames[i] = values[k] instanceof Integer ? Keyframe.ofInt(f, (Integer) values[k]) : Keyframe.ofFloat(f, (Float) values[k]);
            }
            holders[t] = PropertyValuesHolder.ofKeyframe((Property) tracks.get(t)[1], frames);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, holders);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        if (easing != null) {
            animator.setInterpolator(new EaseInOut(easing));
        }
        return animator;
    }

    /** Ease in-out within each segment between the given fractions. */
    private static final class EaseInOut implements TimeInterpolator {
        private final float[] marks;

        EaseInOut(float[] marks) {
            this.marks = marks;
        }

        @Override
        public float getInterpolation(float input) {
            for (int i = 1; i < marks.length; i++) {
                if (input <= marks[i]) {
                    float span = marks[i] - marks[i - 1];
                    float x = span <= 0 ? 1f : (input - marks[i - 1]) / span;
                    float eased = (float) (Math.cos((x + 1) * Math.PI) / 2.0 + 0.5);
                    return marks[i - 1] + eased * span;
                }
            }
            return input;
        }
    }
}
