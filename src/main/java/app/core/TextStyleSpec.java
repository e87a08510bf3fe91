/*
 * Captures a text appearance style and applies it to a TextPaint. The constructor reads size,
 * colours, style, typeface index, font family or font resource, shadow and letter spacing from two
 * attribute sets. updateTypeface derives a fallback Typeface, loadFont requests the font resource
 * through FontLoader, and applyToPaint sets the fallback face, colour and shadow at once while the
 * font request is made. fontLoadFailed records a failed or absent font, so later loads skip
 * straight to the callback.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextStyleSpec {
    public final String fontFamily;
    public float textSize;
    public Typeface typeface;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Once true, loadFont reports the current typeface immediately instead of requesting the font
     * again.
     */
    public boolean fontLoadFailed = false;
    public final int fontResId;
    public final int textStyle;
    public final int typefaceIndex;
    public final boolean hasLetterSpacing;

    public final float letterSpacing;

    public TextStyleSpec(Context context, int appearanceResId) {
        TypedArray attrArray = context.obtainStyledAttributes(appearanceResId, StyleableAttrs.TEXT_APPEARANCE_ATTRS);
        this.textSize = attrArray.getDimension(0, 0);
        this.textColor = Checks.getColorStateList(context, attrArray, 3);
        Checks.getColorStateList(context, attrArray, 4);
        Checks.getColorStateList(context, attrArray, 5);
        this.textStyle = attrArray.getInt(2, 0);
        // Defaults to 1, which updateTypeface maps to sans serif.
        this.typefaceIndex = attrArray.getInt(1, 1);
        // Index 12 is preferred when the style sets it; otherwise index 10 is used for both the
        // resource id and the family name.
        int fontIdx = attrArray.hasValue(12) ? 12 : 10;
        this.fontResId = attrArray.getResourceId(fontIdx, 0);
        this.fontFamily = attrArray.getString(fontIdx);
        attrArray.getBoolean(14, false);
        this.shadowColor = Checks.getColorStateList(context, attrArray, 6);
        this.shadowDx = attrArray.getFloat(7, 0);
        this.shadowDy = attrArray.getFloat(8, 0);
        this.shadowRadius = attrArray.getFloat(9, 0);
        attrArray.recycle();

        TypedArray fontAttrArray = context.obtainStyledAttributes(appearanceResId, StyleableAttrs.FONT_FAMILY_ATTRS);
        this.hasLetterSpacing = fontAttrArray.hasValue(0);
        this.letterSpacing = fontAttrArray.getFloat(0, 0);
        fontAttrArray.recycle();
    }

    public final void updateTypeface() {
        Typeface tf = this.typeface;
        int style = this.textStyle;
        // A typeface already set is kept; a family name is tried only when none exists.
        if (tf == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, style);
        }
        // Fallback by index: 1 is sans serif, 2 serif, 3 monospace, and anything else the default
        // face, which is then restyled with textStyle.
        if (this.typeface == null) {
            switch (this.typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    public final void loadFont(Context context, AbstractWorker callback) {
        this.updateTypeface();
        int fontId = this.fontResId;
        if (fontId == 0) {
            // With no font resource there is nothing to load, so it counts as failed and the
            // fallback face is reported.
            this.fontLoadFailed = true;
        }
        if (this.fontLoadFailed) {
            callback.onFontReady(this.typeface, true);
            return;
        }
        try {
            AbstractWorker fontRequestCallback = new FontLoadCallback(this, callback);
            Object lock = FontLoader.lock;
            TypedValue value = new TypedValue();
            if (context.isRestricted()) {
                // Restricted contexts cannot load resources, so the wrapper is told of failure
                // with code -4 and no request is made.
                fontRequestCallback.onFailure(-4);
                return;
            }
            FontLoader.requestFont(context, fontId, value, 0, fontRequestCallback, false);
        } catch (Resources.NotFoundException notFound) {
            // Both failure paths set the flag so later calls do not retry; they report codes 1 and
            // -3 respectively.
            this.fontLoadFailed = true;
            callback.onError(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoadFailed = true;
            callback.onError(-3);
        }
    }

    public final void applyToPaint(Context context, TextPaint tp, AbstractWorker callback) {
        this.updateTypeface();
        this.applyFontStyle(tp, this.typeface);
        // The fallback face is set synchronously first, so the paint is usable before the font
        // request completes. FontDrawCallback is given this spec, the paint and the caller's
        // callback.
        this.loadFont(context, new FontDrawCallback(this, tp, callback));
        ColorStateList csl = this.textColor;
        int[] state = tp.drawableState;
        // Colour is resolved against the paint's drawableState; with no colour list it falls back
        // to opaque black, 0xFF000000.
        tp.setColor(csl != null ? csl.getColorForState(state, csl.getDefaultColor()) : -16777216);
        ColorStateList shadowCsl = this.shadowColor;
        int shadowColor = shadowCsl != null
                ? shadowCsl.getColorForState(state, shadowCsl.getDefaultColor())
                : 0;
        // A missing shadow colour gives 0, which is fully transparent, so the shadow layer draws
        // nothing visible.
        tp.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
    }

    public final void applyFontStyle(TextPaint tp, Typeface face) {
        tp.setTypeface(face);
        // Only style bits the face lacks are faked. For example, textStyle 3 (bold and italic) on
        // a bold face gives 3 & ~1 = 2, so the text is skewed by -0.25 for italic and no fake bold
        // is added.
        int style = this.textStyle & ~face.getStyle();
        tp.setFakeBoldText((style & 1) != 0);
        tp.setTextSkewX((style & 2) != 0 ? -0.25F : 0);
        tp.setTextSize(this.textSize);
        // Letter spacing is applied only when the style defined it; otherwise the paint keeps its
        // own value.
        if (this.hasLetterSpacing) {
            tp.setLetterSpacing(this.letterSpacing);
        }
    }
}
