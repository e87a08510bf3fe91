// Stands in for the media player's track sample table (shrunk ExoPlayer TrackSampleTable, not served).
package app.core;

public final class SampleTable {
    /** The track: its format and the Blocks by sample description index. */
    public static final class Header {
        public final LoadListener format;
        public final Block[] blocks;

        public Header(LoadListener format, Block[] blocks) {
            this.format = format;
            this.blocks = blocks;
        }
    }

    public final Header header;

    public SampleTable(Header header) {
        this.header = header;
    }
}
