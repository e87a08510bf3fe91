/*
 * Adapts an androidx Toolbar to the ToolbarDecor interface. The constructor reads action-bar theme
 * attributes and stores the title, subtitle, icons, custom view, insets and text styles. The
 * mDisplayOpts bitmask decides which of them the toolbar actually shows. Because mDisplayOpts
 * starts at 0, most stored values reach the toolbar only when setDisplayOptions turns on their
 * bit. setDisplayOptions acts only on bits that changed, and updateToolbarLogo picks the logo from
 * bits 1 and 2.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;


import com.torlarex.f2classic.R;

public final class ToolbarWrapper implements ToolbarDecor {
    public int mDisplayOpts;
    public Window.Callback mWindowCallback;
    public Drawable mIcon;
    public Drawable mLogo;
    public boolean mMenuPrepared;
    public MenuBuilder2 mOptionsMenu;
    public CharSequence mSubtitle;
    public CharSequence mTitle;
    public boolean mTitleSet;

    public View mCustomView;
    public Drawable mNavIcon;
    public Drawable mDefaultNavIcon;
    public CharSequence mHomeDescription;
    public int mDefaultNavigationContentDescription = 0;

    public final Toolbar mToolbar;


    public ToolbarWrapper(Toolbar toolbar) {


        mToolbar = toolbar;
        mTitle = toolbar.getTitle();
        mSubtitle = toolbar.getSubtitle();
        // The title counts as set only if the toolbar already had one, or if the theme supplies a
        // non-empty title below.
        mTitleSet = mTitle != null;
        mNavIcon = toolbar.getNavigationIcon();
        String description = null;
        ThemeAttributes a = ThemeAttributes.obtain(toolbar.getContext(), null, Styleables.actionBar, R.attr.actionBarStyle);
        mDefaultNavIcon = a.getDrawable(15);
        CharSequence title = a.getText(27);
        if (!TextUtils.isEmpty(title)) {
            this.mTitleSet = true;
            this.mTitle = title;
            // mDisplayOpts is still 0 here, so the themed title is only stored; setDisplayOptions
            // below shows it if bit 8 is in the themed options.
            if ((this.mDisplayOpts & 8) != 0) {
                this.mToolbar.setTitle(title);
            }
        }
        CharSequence subtitle = a.getText(25);
        if (!TextUtils.isEmpty(subtitle)) {
            this.mSubtitle = subtitle;
            if ((this.mDisplayOpts & 8) != 0) {
                this.mToolbar.setSubtitle(subtitle);
            }
        }
        Drawable logo = a.getDrawable(20);
        if (logo != null) {
            this.mLogo = logo;
            updateToolbarLogo();
        }
        Drawable icon = a.getDrawable(17);
        if (icon != null) {
            this.mIcon = icon;
            updateToolbarLogo();
        }
        // The themed default icon is used only when the toolbar has no navigation icon of its own,
        // and it is shown only when bit 4 is set.
        if (this.mNavIcon == null && this.mDefaultNavIcon != null) {
            this.mNavIcon = this.mDefaultNavIcon;
            this.mToolbar.setNavigationIcon((this.mDisplayOpts & 4) == 0 ? null : this.mDefaultNavIcon);
        }
        // Starting from 0, every themed bit counts as changed. Example: options 12 (4 and 8) makes
        // setDisplayOptions apply the navigation icon and description and show the stored title
        // and subtitle.
        setDisplayOptions(a.getInt(10, 0));
        int customNavId = a.getResourceId(9, 0);
        if (customNavId != 0) {
            View customView = LayoutInflater.from(this.mToolbar.getContext()).inflate(customNavId, this.mToolbar, false);
            if (this.mCustomView != null && (this.mDisplayOpts & 16) != 0) {
                this.mToolbar.removeView(this.mCustomView);
            }
            this.mCustomView = customView;
            if (customView != null && (this.mDisplayOpts & 16) != 0) {
                this.mToolbar.addView(customView);
            }
            // Forcing bit 16 adds the custom view exactly once: either it was already set and the
            // view was added just above, or the change to bit 16 makes setDisplayOptions add it.
            setDisplayOptions(this.mDisplayOpts | 16);
        }
        int height = a.typedArray.getLayoutDimension(13, 0);
        // Only a positive height is applied; the default 0 and negative layout values leave the
        // toolbar's layout params unchanged.
        if (height > 0) {
            ViewGroup.LayoutParams lp = this.mToolbar.getLayoutParams();
            lp.height = height;
            this.mToolbar.setLayoutParams(lp);
        }
        int contentInsetStart = a.getDimensionPixelSize(7, -1);
        int contentInsetEnd = a.getDimensionPixelSize(3, -1);
        // -1 marks an unset inset. If only one side is themed, the other side becomes 0. The
        // insets helper on the toolbar is created on first use.
        if (contentInsetStart >= 0 || contentInsetEnd >= 0) {
            int start = Math.max(contentInsetStart, 0);
            int end = Math.max(contentInsetEnd, 0);
            if (this.mToolbar.H == null) {
                this.mToolbar.H = new InsetsHelper();
            }
            this.mToolbar.H.setRelative(start, end);
        }
        int titleTextStyle = a.getResourceId(28, 0);
        if (titleTextStyle != 0) {
            Context context = this.mToolbar.getContext();
            // The style id is stored on the toolbar even when no title view exists yet; an
            // existing view also gets the appearance at once.
            this.mToolbar.z = titleTextStyle;
            ToolbarTextView titleView = this.mToolbar.p;
            if (titleView != null) {
                titleView.setTextAppearance(context, titleTextStyle);
            }
        }
        int subtitleTextStyle = a.getResourceId(26, 0);
        if (subtitleTextStyle != 0) {
            Context context = this.mToolbar.getContext();
            this.mToolbar.A = subtitleTextStyle;
            ToolbarTextView subtitleView = this.mToolbar.q;
            if (subtitleView != null) {
                subtitleView.setTextAppearance(context, subtitleTextStyle);
            }
        }
        int popupTheme = a.getResourceId(22, 0);
        if (popupTheme != 0) {
            this.mToolbar.setPopupTheme(popupTheme);
        }
        // Recycled only after the last attribute read, since the attributes cannot be read once
        // recycled.
        a.recycle();
        if (R.string.abc_action_bar_up_description != this.mDefaultNavigationContentDescription) {
            this.mDefaultNavigationContentDescription = R.string.abc_action_bar_up_description;
            // The default up description is applied only when the toolbar has no navigation
            // content description, and it is shown only while bit 4 is set.
            if (TextUtils.isEmpty(this.mToolbar.getNavigationContentDescription())) {
                int resId = this.mDefaultNavigationContentDescription;
                if (resId != 0) {
                    description = this.mToolbar.getContext().getString(resId);
                }
                this.mHomeDescription = description;
                if ((this.mDisplayOpts & 4) != 0) {
                    if (TextUtils.isEmpty(description)) {
                        this.mToolbar.setNavigationContentDescription(this.mDefaultNavigationContentDescription);
                    } else {
                        this.mToolbar.setNavigationContentDescription(this.mHomeDescription);
                    }
                }
            }
        }
        // Re-read from the toolbar so mHomeDescription always matches what the toolbar currently
        // holds.
        this.mHomeDescription = this.mToolbar.getNavigationContentDescription();
        this.mToolbar.setNavigationOnClickListener(new ActionClickListener3(this));
    }

    public final void setDisplayOptions(int newOpts) {
        // Despite its name, this holds the bits that differ between the old and new options.
        // Example: going from 12 to 8 gives 4, so only the navigation icon and its description are
        // updated and the title is left alone.
        int oldOpts = this.mDisplayOpts ^ newOpts;
        this.mDisplayOpts = newOpts;
        if (oldOpts != 0) {
            if ((oldOpts & 4) != 0) {
                if ((newOpts & 4) != 0) {
                    if (TextUtils.isEmpty(this.mHomeDescription)) {
                        this.mToolbar.setNavigationContentDescription(this.mDefaultNavigationContentDescription);
                    } else {
                        this.mToolbar.setNavigationContentDescription(this.mHomeDescription);
                    }
                }
                Drawable navIcon;
                // Uses the current icon, or the themed default when the current one is null, and
                // clears the icon when bit 4 is off.
                if ((this.mDisplayOpts & 4) != 0) {
                    if (this.mNavIcon != null) {
                        navIcon = this.mNavIcon;
                    } else {
                        navIcon = this.mDefaultNavIcon;
                    }
                } else {
                    navIcon = null;
                }
                this.mToolbar.setNavigationIcon(navIcon);
            }
            if ((oldOpts & 3) != 0) {
                updateToolbarLogo();
            }
            if ((oldOpts & 8) != 0) {
                if ((newOpts & 8) != 0) {
                    this.mToolbar.setTitle(this.mTitle);
                    this.mToolbar.setSubtitle(this.mSubtitle);
                } else {
                    this.mToolbar.setTitle((CharSequence) null);
                    this.mToolbar.setSubtitle((CharSequence) null);
                }
            }
            // The custom view is added or removed only when bit 16 actually changes, so it is
            // never added twice.
            if ((oldOpts & 16) != 0 && this.mCustomView != null) {
                if ((newOpts & 16) != 0) {
                    this.mToolbar.addView(this.mCustomView);
                } else {
                    this.mToolbar.removeView(this.mCustomView);
                }
            }
        }
    }

    public final void updateToolbarLogo() {
        Drawable logo;
        // Bit 2 turns the logo area on and bit 1 prefers mLogo over mIcon. Example: options 3 with
        // mLogo null falls back to mIcon, while options 2 always uses mIcon.
        if ((this.mDisplayOpts & 2) != 0) {
            if ((this.mDisplayOpts & 1) != 0) {
                if (this.mLogo != null) {
                    logo = this.mLogo;
                } else {
                    logo = this.mIcon;
                }
            } else {
                logo = this.mIcon;
            }
        } else {
            logo = null;
        }
        this.mToolbar.setLogo(logo);
    }
}
