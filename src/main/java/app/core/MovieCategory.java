package app.core;

/** A Stalker VOD category; see VideoInfo. */
public class MovieCategory extends VideoInfo {
}
