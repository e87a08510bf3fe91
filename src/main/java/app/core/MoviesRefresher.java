package app.core;

import java.io.Serializable;

/**
 * Holds the movies screen for the refresh runnable.
 */
public class MoviesRefresher implements Serializable {
    public com.torlarex.f2classic.CMMRwqs87 activity;
}
