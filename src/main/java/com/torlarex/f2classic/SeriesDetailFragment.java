package com.torlarex.f2classic;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.core.AppConfig;
import app.core.BaseFragment;

/** SeriesDetailFragment screen: the fields and calls its helpers use. */
public class SeriesDetailFragment extends BaseFragment {

    public String channelItems;
    public Dialog dialog;
    public String favoriteChannels;
    public Object isSearching;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_series_detail_tv : R.layout.fragment_series_detail, container, false);
    }

    public void performAction() {
    }
}
