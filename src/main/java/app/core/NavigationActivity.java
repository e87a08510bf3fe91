package app.core;

/** Marker for screens reached from the main navigation menu (MoviesGridActivity). */
public interface NavigationActivity {
}
