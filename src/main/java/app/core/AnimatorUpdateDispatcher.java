/*
 * Routes every frame of a ValueAnimator to one of five targets, chosen by the int passed at
 * construction: a bottom sheet's shape drawable, a TabLayout's scroll, an end-icon view's alpha, a
 * TextInputLayout, or a SignSeekBar. The target object is cast in each branch, so the type and the
 * object must match or the first update throws ClassCastException.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zhouyou.view.seekbar.SignSeekBar;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public AnimatorUpdateDispatcher(int did, Object obj) {
        this.type = did;
        this.target = obj;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator anim){
        int did = this.type;
        Object obj = this.target;
        switch (did){
            case 0:
                {
                    float interpolation = ((Float) anim.getAnimatedValue()).floatValue();
                    ShapeBackgroundDrawable drawable = ((BottomSheetBehavior) obj).i;
                    if (drawable != null) {
                        ShapeDrawableState state = drawable.drawableState;
                        // Only a changed value marks the shape dirty and invalidates it, so
                        // repeated equal frames cause no redraw.
                        if (state.interpolation != interpolation) {
                            state.interpolation = interpolation;
                            drawable.shapeDirty = true;
                            drawable.invalidateSelf();
                        }
                    }
                    return;
                }
            case 1:
                int scrollY = ((Integer) anim.getAnimatedValue()).intValue();
                TabLayout tabLayout = (TabLayout) obj;
                // The animated int is used as the horizontal scroll offset, and the vertical
                // offset stays 0.
                tabLayout.scrollTo(scrollY, 0);
                return;
            case 2:
                float alphaValue = ((Float) anim.getAnimatedValue()).floatValue();
                EndIconHelper endIconDelegate = (EndIconHelper) obj;
                endIconDelegate.iconView.setAlpha(alphaValue);
                return;
            case 3:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                textInputLayout.R0.j((Float) anim.getAnimatedValue());
                return;
            // Every type other than 0 to 3 lands here. Example: W = 5, f0 = 0, U = 100, a0 = 10
            // and o_3 = 20 give q = 5 * 100 / 10 + 20 = 70.
            default:
                SignSeekBar segmentBar = (SignSeekBar) obj;
                segmentBar.W = ((Float) anim.getAnimatedValue()).floatValue();
                segmentBar.q = ((segmentBar.W - segmentBar.f0) * segmentBar.U / segmentBar.a0) + segmentBar.o_3;
                segmentBar.invalidate();
                return;
        }
    }
}
