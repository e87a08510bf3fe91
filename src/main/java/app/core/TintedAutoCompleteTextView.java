package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AutoCompleteTextView;

import com.torlarex.f2classic.R;

/**
 * An {@link android.widget.AutoCompleteTextView} with a tintable background and a
 * drop down background taken from the popup theme.
 */
public class TintedAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * Single-entry array, so index 0 in the styled attributes below means popupBackground.
     */
    public static final int[] POPUP_BACKGROUND_ATTRS = new int[]{
            android.R.attr.popupBackground
    };
    public final BackgroundTintHelper backgroundHelper;
    public final TextHelper textHelper;

    public TintedAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The same default style attribute is passed to every attribute loader below, so all of
        // them read the same theme defaults.
        super(context, attrs, R.attr.autoCompleteTextViewStyle);
        ContextChecker.check(context);
        ThemeChecker.check(this.getContext(), this);

        // First load the popup theme's drop down background
        StyledAttributes a = StyledAttributes.obtain(
                this.getContext(), attrs, POPUP_BACKGROUND_ATTRS, R.attr.autoCompleteTextViewStyle);
        // The drop-down background is replaced only when the attribute is set. Otherwise the
        // framework default stays.
        if (a.hasValue(0)) {
            setDropDownBackgroundDrawable(a.getDrawable(0));
        }
        a.recycle();

        // Now let's handle the background attr
        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);

        // Load the text helper
        textHelper = new TextHelper(this);
        textHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);
        textHelper.apply();
    }

    @Override
    public void setDropDownBackgroundResource(int id) {
        // Resolved through AppCompatResources instead of the framework's own resource lookup.
        setDropDownBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), id));
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        super.setCustomSelectionActionModeCallback(
                Checks.wrapActionModeCallback(actionModeCallback, this));
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        AppUtils.setupInputConnection(connection, outAttrs, this);
        return connection;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The superclass constructor can call these overrides before the helper fields are
        // assigned, so each helper may still be null here.
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (backgroundHelper != null) {
            backgroundHelper.onDrawableStateChanged();
        }
        if (textHelper != null) {
            // Text settings are reapplied on every state change, after the background helper has
            // handled the new state.
            textHelper.apply();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onBackgroundDrawableChanged();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onBackgroundResourceChanged(resId);
        }
    }

    /**
     * Sets an explicit list of tint colors for the background.
     *
     * @see #getSupportBackgroundTintList()
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintList(tint);
        }
    }

    /**
     * Returns the explicit list of tint colors for the background, or null.
     *
     * @see #setSupportBackgroundTintList(ColorStateList)
     */
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null while the helper is unassigned, as during superclass construction.
        return backgroundHelper != null ? backgroundHelper.getTintList() : null;
    }

    /**
     * Sets an explicit {@link PorterDuff.Mode} for the background tint.
     *
     * @see #getSupportBackgroundTintMode()
     */
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintMode(tintMode);
        }
    }

    /**
     * Returns the explicit {@link PorterDuff.Mode} for the background tint, or null.
     *
     * @see #setSupportBackgroundTintMode(PorterDuff.Mode)
     */
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getTintMode() : null;
    }
}
