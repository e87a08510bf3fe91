// Stand-in for the player's counting data source wrapper (shrunk ExoPlayer StatsDataSource, not served).
package app.core;

/** Wraps the data source of one load and counts the bytes read through it. */
public final class SourceWrapper {
    public final DataSource dataSource;
    public long bytesRead;

    public SourceWrapper(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
