/*
 * Builds a keyframe animation for a sprite. createAnimator gives six shared keyframe fractions to
 * a KeyframeAnimatorBuilder for rotation, x and y translation, and scale. It then sets an 1800 ms
 * duration, easing over the same fractions and a start frame, and returns the built ValueAnimator.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.util.Log;
import android.util.Property;

import keyframes.KeyframeAnimatorBuilder;
import sprites.Sprite;
import sprites.SpriteProperties;

public final class SpriteAnimatorFactory extends Sprite {
    public final int startFrame;

    public SpriteAnimatorFactory(int startFrame) {
        super(1);
        this.startFrame = startFrame;
    }

    @Override
    public final ValueAnimator createAnimator() {
        Float one = Float.valueOf(1.0f);
        Float zero = Float.valueOf(0.0f);
        // The keyframes at 0.5 and 0.51 let rotation step from -179 to -180 within 1% of the
        // cycle, while translation and scale hold still. Over the whole cycle the rotation is one
        // full negative turn.
        float[] fractions = {0.0f, 0.25f, 0.5f, 0.51f, 0.75f, 1.0f};
        KeyframeAnimatorBuilder keyframeAnimatorBuilder = new KeyframeAnimatorBuilder(this);
        Integer[] rotations = {0, -90, -179, -180, -270, -360};
        Property rotateProperty = SpriteProperties.ROTATE;
        keyframeAnimatorBuilder.addIntValues(fractions, rotateProperty, rotations);
        // X and Y together trace a square: (0,0), then (0.75,0) at 0.25, (0.75,0.75) by 0.5,
        // (0,0.75) at 0.75, and back to (0,0) at 1.0.
        Float[] translateXValues = {zero, Float.valueOf(0.75f), Float.valueOf(0.75f), Float.valueOf(0.75f), zero, zero};
        Property translateXProperty = SpriteProperties.TRANSLATE_X;
        keyframeAnimatorBuilder.addFloatValues(fractions, translateXProperty, translateXValues);
        Float[] translateYValues = {zero, zero, Float.valueOf(0.75f), Float.valueOf(0.75f), Float.valueOf(0.75f), zero};
        Property translateYProperty = SpriteProperties.TRANSLATE_Y;
        keyframeAnimatorBuilder.addFloatValues(fractions, translateYProperty, translateYValues);
        // Scale dips to 0.5 at 0.25 and 0.75 and returns to 1 at 0, 0.5, 0.51 and 1.0.
        Float[] scaleValues = {one, Float.valueOf(0.5f), one, one, Float.valueOf(0.5f), one};
        Property scaleProperty = SpriteProperties.SCALE;
        keyframeAnimatorBuilder.addFloatValues(fractions, scaleProperty, scaleValues);
        keyframeAnimatorBuilder.duration = 1800L;
        keyframeAnimatorBuilder.applyEasing(fractions);
        int frame = this.startFrame;
        // A negative start frame is logged and clamped to 0. For example, -3 becomes 0.
        if (frame < 0) {
            Log.w("SpriteAnimatorBuilder", "startFrame should always be non-negative");
            frame = 0;
        }
        keyframeAnimatorBuilder.startFrame = frame;
        return keyframeAnimatorBuilder.build();
    }
}
