/*
 * Holds the shared, copyable settings behind a StyledShapeDrawable, such as tints, transform,
 * alpha, stroke and paint style, so that several drawables can be built from one state.
 * newDrawable wraps this same object in a new drawable and flags it to refresh. The copy
 * constructor gives a new state that shares the tint lists and shape state but has its own bounds
 * rectangle.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShapeDrawableState extends Drawable.ConstantState {

  public DrawableState shapeState;
  public TintDelegate tintDelegate;

  public float elevation;

  public ColorStateList fillTint = null;
  public ColorStateList strokeTint = null;
  public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
  public ColorStateList backgroundTint = null;
  public ColorStateList iconTint = null;

  public Rect bounds = null;
  public float scaleX = 1f;
  public float scaleY = 1f;
  public int alpha = 255;
  public float rotation = 0f;
  public float pivotX = 0f;
  public float pivotY = 0f;
  public int innerRadius = 0;
  public int radius = 0;
  public int color = 0;
  public int strokeWidth = 0;
  public boolean autoMirrored = false;

  /**
   * Assigning reference fields shares the shapeState, tint delegate and ColorStateList objects
   * between the two states. Primitive fields and enum values are copied by value.
   */
  public ShapeDrawableState(ShapeDrawableState orig) {
    shapeState = orig.shapeState;
    tintDelegate = orig.tintDelegate;
    elevation = orig.elevation;
    fillTint = orig.fillTint;
    strokeTint = orig.strokeTint;
    tintMode = orig.tintMode;
    iconTint = orig.iconTint;
    alpha = orig.alpha;
    scaleX = orig.scaleX;
    color = orig.color;
    innerRadius = orig.innerRadius;
    autoMirrored = orig.autoMirrored;
    scaleY = orig.scaleY;
    rotation = orig.rotation;
    pivotX = orig.pivotX;
    pivotY = orig.pivotY;
    radius = orig.radius;
    strokeWidth = orig.strokeWidth;
    backgroundTint = orig.backgroundTint;
    paintStyle = orig.paintStyle;
    // Bounds get their own Rect, so resizing the copy does not move the original. A null source
    // leaves the copy's bounds null.
    if (orig.bounds != null) {
      bounds = new Rect(orig.bounds);
    }
  }

  /**
   * All fields other than shapeState keep their declared defaults: alpha 255, scale 1, SRC_IN tint
   * mode and FILL_AND_STROKE paint style.
   */
  public ShapeDrawableState(DrawableState shapeState) {
    this.shapeState = shapeState;
    tintDelegate = null;
  }

  @Override
  public Drawable newDrawable() {
    // The new drawable is built on this state object itself, not on a copy. needsRefresh makes it
    // recompute before it first draws.
    StyledShapeDrawable d = new StyledShapeDrawable(this);
    d.needsRefresh = true;
    return d;
  }

  @Override
  public int getChangingConfigurations() {
    // Reports that no configuration change affects this state.
    return 0;
  }

  /**
   * This initializer runs before either constructor body, so the copy constructor's assignment
   * still overrides it.
   */
  public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;
}
