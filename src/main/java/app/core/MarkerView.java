/*
 * Draws a teardrop-shaped marker with a short text label centred in it. The constructor sizes the
 * marker from the measured text once and builds the outline path, onMeasure reports that fixed
 * size, and onDraw fills the path and draws whatever string setProgress last stored.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public final class MarkerView extends View {
   public String progress;
   public final int textColor;
   public final int fillColor;
   public Paint paint;
   public float markerWidth;
   public float textHeight;
   public float markerHeight;
   public Path path;

   public MarkerView(Context context, float textSize, int textColor, int fillColor) {
      super(context, null, 0);
      this.textColor = textColor;
      this.fillColor = fillColor;
      this.paint = new Paint();
      Paint textPaint = this.paint;
      textPaint.setAntiAlias(true);
      textPaint.setStrokeWidth(1.0F);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTextSize(textSize);
      Rect bounds = new Rect();
      // The marker is sized for a four-character label, so shorter labels fit and longer ones may
      // overflow the shape.
      textPaint.getTextBounds("1000", 0, 4, bounds);
      // The width is the text width plus 4dp, but never less than 36dp. The height is always 1.2
      // times the width, so a 40px width gives a 48px height.
      this.markerWidth = UiUtils.dpToPx(context, 4.0F) + bounds.width();
      int minWidth = UiUtils.dpToPx(context, 36.0F);
      float width = this.markerWidth;
      if (width < (float)minWidth) {
         this.markerWidth = (float)minWidth;
      }

      this.textHeight = (float)bounds.height();
      this.markerHeight = this.markerWidth * 1.2F;
      // Teardrop shape: a round top arc that closes into a point at the bottom centre.
      this.path = new Path();
      RectF arcBounds = new RectF(0.0F, 0.0F, this.markerWidth, this.markerWidth);
      // Android measures angles clockwise from three o'clock. Starting at 135° (lower left) and
      // sweeping 270° passes over the top and ends at 45° (lower right), leaving the bottom gap
      // that lineTo closes to a point.
      this.path.arcTo(arcBounds, 135.0F, 270.0F);
      this.path.lineTo(this.markerWidth / 2.0F, this.markerHeight);
      this.path.close();
   }

   public void setProgress(String progress) {
      this.progress = progress;
      // invalidate schedules onDraw so the new label shows on screen.
      this.invalidate();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The requested measure specs are ignored, and the view always takes its own computed size.
      this.setMeasuredDimension((int)this.markerWidth, (int)this.markerHeight);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      this.paint.setColor(this.fillColor);
      canvas.drawPath(this.path, this.paint);
      this.paint.setColor(this.textColor);
      String text = this.progress;
      float centerX = this.markerWidth / 2.0F;
      float centerY = this.markerHeight / 2.0F;
      // The baseline sits a quarter of the text height below the vertical centre, which roughly
      // centres the glyphs. For a height of 48 and a text height of 12, the baseline is at 27.
      canvas.drawText(text, centerX, this.textHeight / 4.0F + centerY, this.paint);
   }
}
