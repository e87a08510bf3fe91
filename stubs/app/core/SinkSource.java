// Stands in for the opener Glide's single-opener loaders take (shrunk FileLoader.FileOpener / DataUrlLoader.DataDecoder):
// gives the fetcher that opens a model's data.
package app.core;

import com.bumptech.glide.load.data.DataFetcher;

public interface SinkSource {
    DataFetcher fetcherFor(Object model);
}
