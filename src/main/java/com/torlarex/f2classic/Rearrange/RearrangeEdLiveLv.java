package com.torlarex.f2classic.Rearrange;

import android.content.Context;
import android.util.AttributeSet;

import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;

/** The rearrange grid of an edit-groups screen; see PrefAudioTrackLv. */
public class RearrangeEdLiveLv extends PrefAudioTrackLv {
    public RearrangeEdLiveLv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
