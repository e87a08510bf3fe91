/*
 * Draws a text view whose first line fades out over its trailing 40 percent, but only when the
 * text wraps onto more than one line. The constructor builds one horizontal gradient paint in
 * erase mode. onDraw finds the line's box through the layout's selection path, then stretches and
 * places the gradient over the fading strip. It draws the text into an offscreen layer and erases
 * that strip from it. Single-line text is drawn unchanged.
 */
package com.torlarex.f2classic.Config;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FadingTextViewLine1 extends AppCompatTextView {
    public final Paint fadePaint;
    public final LinearGradient fadeGradient;
    public final Matrix gradientMatrix;
    public final Path fadePath;
    public final Rect clipRect;
    public final RectF textRect;

    public FadingTextViewLine1(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        this.textRect = new RectF();
        this.clipRect = new Rect();
        this.fadePath = new Path();
        this.gradientMatrix = new Matrix();
        this.fadePaint = new Paint();
        // The gradient runs from x 0 to x 1 in its own space, starting at color 0, which is fully
        // transparent, so a scale matrix can later stretch it to any strip width.
        this.fadeGradient = new LinearGradient(0.0f, 0.0f, 1.0f, 0.0f, 0, -16777216, Shader.TileMode.CLAMP);
        this.fadePaint.setShader(this.fadeGradient);
        // DST_OUT multiplies the existing pixels by one minus the gradient's alpha, so the drawn
        // rect erases the text more strongly toward the gradient's opaque end.
        this.fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        boolean isLeftFade;
        RectF textRect = this.textRect;
        Path fadePath = this.fadePath;
        Layout layout = this.getLayout();
        int lastLineNumber = this.getLineCount() - 1;
        int lastLineStart = layout.getLineStart(lastLineNumber);
        int lastLineEnd = layout.getLineEnd(lastLineNumber);
        layout.getSelectionPath(lastLineStart, lastLineEnd, fadePath);
        fadePath.computeBounds(textRect, false);
        // Paragraph direction -1 means right to left, so the line ends on its left side and the
        // fading strip is taken from the left edge.
        if (layout.getParagraphDirection(lastLineNumber) == -1) {
            isLeftFade = true;
        } else {
            isLeftFade = false;
        }

        if (isLeftFade) {
            // Keeps 40 percent of the width on the trailing side. For line bounds 0 to 250 the
            // width is 250, so left-to-right text gives left = 250 - 100 = 150 and right-to-left
            // text gives right = 0 + 100 = 100.
            textRect.right = textRect.left + textRect.width() * 0.4f;
        } else {
            textRect.left = textRect.right - textRect.width() * 0.4f;
        }

        textRect.offset((float) this.getTotalPaddingLeft(), (float) this.getTotalPaddingTop());
        Rect clipRect = this.clipRect;
        textRect.round(clipRect);
        clipRect.offset(-this.getScrollX(), -this.getScrollY());
        clipRect.intersects(this.getTotalPaddingLeft(), this.getTotalPaddingTop(), this.getWidth() - this.getTotalPaddingRight(), this.getHeight() - this.getTotalPaddingBottom());

        // Only the first line of a multi-line text decides whether the fade is drawn.
        if (lastLineNumber > 0) {
            layout.getSelectionPath(layout.getLineStart(0), layout.getLineEnd(0), fadePath);
            fadePath.computeBounds(textRect, false);
            boolean isFirstLineLeftFade;
            if (layout.getParagraphDirection(0) != -1) {
                isFirstLineLeftFade = false;
            } else {
                isFirstLineLeftFade = true;
            }

            if (isFirstLineLeftFade) {
                textRect.right = textRect.left + textRect.width() * 0.4f;
            } else {
                textRect.left = textRect.right - textRect.width() * 0.4f;
            }

            textRect.offset((float) this.getTotalPaddingLeft(), (float) this.getTotalPaddingTop());
            textRect.round(clipRect);
            clipRect.offset(-this.getScrollX(), -this.getScrollY());
            if (clipRect.intersects(this.getTotalPaddingLeft(), this.getTotalPaddingTop(), this.getWidth() - this.getTotalPaddingRight(), this.getHeight() - this.getTotalPaddingBottom())) {
                Matrix matrix = this.gradientMatrix;
                matrix.reset();
                matrix.setScale(textRect.width(), 1.0f);
                if (isFirstLineLeftFade) {
                    // Rotating 180 degrees around the strip's centre mirrors the gradient
                    // horizontally, so for right-to-left text the opaque end sits at the left
                    // edge. For a 100 px strip, x becomes 100 - x.
                    matrix.postRotate(180.0f, textRect.width() / 2.0f, 0.0f);
                }

                matrix.postTranslate(textRect.left, textRect.top);
                LinearGradient gradient = this.fadeGradient;
                gradient.setLocalMatrix(matrix);
                // The text is drawn into its own layer, so the erasing rect removes only text
                // pixels and not the window content beneath. Restoring the layer composites the
                // faded result back onto the canvas.
                int layerId = canvas.saveLayer(null, null);
                super.onDraw(canvas);
                canvas.drawRect(textRect, this.fadePaint);
                canvas.restoreToCount(layerId);
                return;
            }
        }

        super.onDraw(canvas);
    }
}
