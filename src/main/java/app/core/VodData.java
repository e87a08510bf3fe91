package app.core;

/**
 * AppData as the mobile movies screen names it; allStreams is AppData.allMovies.
 */
public class VodData extends AppData {
    public static final StreamList allStreams = allMovies;
}
