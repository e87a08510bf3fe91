/*
 * Installs a progress bar's indeterminate and progress drawables from its style attributes,
 * turning bitmap images into rounded, tiled shape drawables. applyDrawables reads the two
 * attributes in TINT_ATTRS and passes each drawable through toRoundedDrawable. That method
 * recurses into layer lists, returns non-bitmap drawables unchanged, and wraps progress layers in
 * a ClipDrawable so they fill by level. An animated indeterminate drawable is rebuilt frame by
 * frame at full level.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.core.f5;
import app.core.x03;

public class ProgressBarHelper {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Keeps the first bitmap converted; later conversions do not replace it.
     */
    public Bitmap cachedBitmap;
    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyDrawables(AttributeSet attributeSet, int defStyleAttr) {
        ProgressBar progressBar = this.progressBar;
        f5 typedArray = f5.C(progressBar.getContext(), attributeSet, TINT_ATTRS, defStyleAttr);
        Drawable indeterminateDrawable = typedArray.r(0);
        if (indeterminateDrawable != null) {
            // Frames are copied into a new AnimationDrawable so each one can be rounded and
            // clipped, keeping every frame's duration and the one-shot setting.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminateDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; i++) {
                    Drawable roundedDrawable = toRoundedDrawable(animationDrawable.getFrame(i), true);
                    // 10000 is the maximum drawable level, so each clipped frame is drawn in full
                    // instead of being cut to the progress.
                    roundedDrawable.setLevel(10000);
                    animationDrawable2.addFrame(roundedDrawable, animationDrawable.getDuration(i));
                }
                animationDrawable2.setLevel(10000);
                indeterminateDrawable = animationDrawable2;
            }
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        Drawable progressDrawable = typedArray.r(1);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(toRoundedDrawable(progressDrawable, false));
        }
        typedArray.I();
    }

    public final Drawable toRoundedDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof x03) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only the progress and secondaryProgress layers are clipped, so a background
                // layer is drawn whole. Layer ids are copied to the new list so ProgressBar can
                // still find those layers by id.
                drawableArr[i] = toRoundedDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
            }
            return layerDrawable2;
        }
        if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (cachedBitmap == null) {
            cachedBitmap = bitmap;
        }
        // Eight radii give every corner a 5-pixel x and y radius, with no inner cut-out.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
        // The bitmap repeats horizontally and its edge pixels stretch vertically, so a narrow
        // image fills a bar of any width.
        shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
        // The original colour filter is copied so any tint is kept.
        shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
        // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so the bar fills
        // from the left as the level rises.
        return clip ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
    }
}
