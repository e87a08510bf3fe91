package app.core;

public final class PosterUrls {
    public String imagePath = "";
    public String thumbPath = "";
    public String posterUrl = "";

    /**
     * Prefixes the given path with a fixed image base URL in the w185 size.
     */
    public final void setPosterPath(String path) {
        this.posterUrl = Strings.concat("https://image.tmdb.org/t/p/w185", path);
    }
}
