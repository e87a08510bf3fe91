package com.torlarex.f2classic.CustomerLV;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/**
 * Grid that, in rearrange mode, keeps arrow-key focus on the focused item.
 */
public class PrefAudioTrackLv extends VerticalGridView {

    public int numColumns;
    public boolean reArrangeMode;
    public PrefAudioTrackLv(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.numColumns = 1;
        this.reArrangeMode = false;
    }

    public int getNumColumns() {
        return this.numColumns;
    }

    @Override
    public void setNumColumns(int numColumns2) {
        this.numColumns = numColumns2;
    }

    public void setReArrangeMode(boolean reArrangeMode2) {
        this.reArrangeMode = reArrangeMode2;
    }

    /**
     * In rearrange mode every branch returns the given view. numColumns is a divisor here, so it
     * must stay at least 1. Only FOCUS_DOWN (130), and FOCUS_RIGHT (66) outside the last column,
     * reach getAdapter().notifyDataSetChanged(). With 4 columns, position 7 is column 3, the last one, so right stops
     * there.
     */
    @Override
    public final View focusSearch(View view, int direction) {
        if (!view.hasFocus() || !this.reArrangeMode) {
            return super.focusSearch(view, direction);
        }
        // In rearrange mode the focus stays on the current item.
        int childPos = getChildAdapterPosition(view);
        if (getItemAnimator().isRunning()) {
            return view;
        }
        getItemAnimator().setMoveDuration(100);
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        return view;
                    }
                } else if (childPos % this.numColumns >= this.numColumns - 1) {
                    return view;
                }
                getAdapter().notifyDataSetChanged();
            }
            return view;
        } else {
            int column = childPos % this.numColumns;
            return view;
        }
    }
}
