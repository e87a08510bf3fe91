package com.torlarex.f2classic;

/**
 * The Stalker movie screen MoviesGridActivity opens for a movie with seasons: its seasons, a
 * picked season's episodes, and a picked episode plays (MoviesNewVivaDetailActivity's list).
 */
public class MoviesSkyDetailActivity extends MoviesNewVivaDetailActivity {
}
