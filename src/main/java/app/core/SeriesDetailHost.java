package app.core;

import java.io.Serializable;

/**
 * Holds the series detail screen for its listeners.
 */
public class SeriesDetailHost implements Serializable {
    public com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity activity;
}
