// Stand-in for the media player's UDP data source factory (renamed ExoPlayer DataSource.Factory lambda, not served).
package app.core;

/** Makes the data sources a UDP stream ("udp://host:port") is read with; kind is the factory's case. */
public class ExtractorsProvider {
    public final int kind;

    public ExtractorsProvider(int kind) {
        this.kind = kind;
    }
}
