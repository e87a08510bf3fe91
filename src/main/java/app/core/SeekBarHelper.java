/*
 * Extends ProgressBarHelper with SeekBar-specific styling and tick-mark drawing. applyDrawables
 * reads the styled attributes: index 0 replaces the SeekBar's thumb, index 1 is kept as the
 * drawable that drawTickMarks repeats along the track, and indexes 2 and 3 give an optional tint
 * list and mode. applyTint applies whichever tint was read to that kept drawable, and
 * drawTickMarks stamps it once per step across the padded width.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.torlarex.f2classic.R;

public final class SeekBarHelper extends ProgressBarHelper {
    public final SeekBar seekBar;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    /**
     * This drawable is what drawTickMarks repeats along the track; the bar's own thumb is set
     * directly on the SeekBar instead.
     */
    public Drawable thumbDrawable;

    public SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void applyDrawables(AttributeSet data, int defStyleAttr) {
        // defStyleAttr is ignored; R.attr.seekBarStyle is always used as the default style, here
        // and below.
        super.applyDrawables(data, R.attr.seekBarStyle);
        Context context = seekBar.getContext();

        int[] attrs = ViewStyleable.seekBar;
        StyledAttributes styledAttrs = StyledAttributes.obtain(context, data, attrs, R.attr.seekBarStyle);


        ViewCompatTags.saveAttributeData(seekBar, seekBar.getContext(), attrs, data, styledAttrs.typedArray, R.attr.seekBarStyle);


        // Index 0 becomes the SeekBar's thumb only when the styled attributes supply a drawable.
        Drawable drawable = styledAttrs.getDrawableIfKnown(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        Drawable newThumb = styledAttrs.getDrawable(1);
        // The outgoing drawable's callback is cleared so it stops invalidating the SeekBar. The
        // new one gets the SeekBar as its callback, plus the bar's layout direction and current
        // drawable state.
        Drawable oldThumb = this.thumbDrawable;
        if (oldThumb != null) {
            oldThumb.setCallback(null);
        }
        this.thumbDrawable = newThumb;
        if (newThumb != null) {
            newThumb.setCallback(seekBar);
            newThumb.setLayoutDirection(seekBar.getLayoutDirection());
            if (newThumb.isStateful()) {
                newThumb.setState(seekBar.getDrawableState());
            }
            // This uses whatever tint state was already set; the call at the end of the method
            // tints again after indexes 2 and 3 are read.
            this.applyTint();
        }
        seekBar.invalidate();

        if (styledAttrs.hasValue(3)) {
            this.tintMode = DrawableHelper.parseTintMode(styledAttrs.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }


        if (styledAttrs.hasValue(2)) {
            this.tintList = styledAttrs.getColorStateList(2);
            this.hasTintList = true;
        }

        // Recycled before the final applyTint, which uses only the values already copied into
        // fields.
        styledAttrs.recycle();
        this.applyTint();
    }


    public final void applyTint() {
        Drawable thumb;
        Drawable drawable = this.thumbDrawable;
        // Tinting happens only when a tint list or mode was read. mutate() gives the drawable its
        // own state, so the tint does not change other drawables loaded from the same resource.
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            thumb = this.thumbDrawable = thumb = drawable.mutate();
            if (this.hasTintList) {
                thumb.setTintList(this.tintList);
            }
            if (this.hasTintMode) {
                this.thumbDrawable.setTintMode(this.tintMode);
            }
            if (this.thumbDrawable.isStateful()) {
                this.thumbDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }


    public final void drawTickMarks(Canvas canvas) {
        if (thumbDrawable != null) {
            int max = seekBar.getMax();
            int halfHeight = 1;
            // Marks are drawn only when there are at least two steps, so a max of 0 or 1 draws
            // none.
            if (max > 1) {
                int intrinsicWidth = thumbDrawable.getIntrinsicWidth();
                int intrinsicHeight = thumbDrawable.getIntrinsicHeight();
                int halfWidth;
                // A negative intrinsic size falls back to a half-extent of 1, giving at least 2x2
                // bounds centred on the origin.
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                } else {
                    halfWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                thumbDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Spacing splits the padded width into max steps. For example, width 300, padding
                // 10 on each side and max 4 give 70, drawing 5 marks at 0, 70, 140, 210 and 280
                // past the left padding, all on the vertical centre.
                float spacing = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / max;
                // The canvas is saved before translating and restored to that count afterwards, so
                // the shifts do not carry into later drawing.
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    thumbDrawable.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
