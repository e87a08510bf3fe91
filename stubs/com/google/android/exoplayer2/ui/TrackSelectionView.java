// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.TrackSelectionView (not on the class path).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A LinearLayout holding the state the app's click listener edits: the disable (q) and default (r)
 * rows, the track groups (t), the overrides per group (u), whether adaptive (v) and multiple (w)
 * selections are allowed, and whether the renderer is disabled (z).
 */
public class TrackSelectionView extends LinearLayout {
    public View q;
    public View r;
    public final List t = new ArrayList();
    public final HashMap u = new HashMap();
    public boolean v;
    public boolean w;
    public boolean z;

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Refreshes the rows after a change. */
    public void a() {
        invalidate();
    }
}
