package com.torlarex.f2classic.Rearrange;

import android.content.Context;
import android.util.AttributeSet;

import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;

/** The rearrange grid of an edit-groups screen; see PrefAudioTrackLv. */
public class RearrangeM3uEdLiveLv extends PrefAudioTrackLv {
    public RearrangeM3uEdLiveLv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
