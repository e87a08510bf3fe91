// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.PlayerView (not on the class path).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout holding a video frame and a subtitle view, and the player it shows. The stand-in
 * player renders nothing, so the view shows its shutter colour.
 */
public class PlayerView extends FrameLayout {
    public final AspectRatioFrameLayout contentFrame;
    public final SubtitleView subtitleView;
    public Object player;
    public boolean useController = true;
    public int shutterBackgroundColor;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        subtitleView = new SubtitleView(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void setPlayer(Object player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.resizeMode;
    }

    public void setShutterBackgroundColor(int color) {
        this.shutterBackgroundColor = color;
        contentFrame.setBackgroundColor(color);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
