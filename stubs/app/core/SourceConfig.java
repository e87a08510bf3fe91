// Stands in for androidx.core FontRequest under its shrunk name (which font provider to ask for which font);
// holds the served FontRequest.
package app.core;

import androidx.core.provider.FontRequest;

public final class SourceConfig {
    public final FontRequest request;

    public SourceConfig(FontRequest request) {
        this.request = request;
    }
}
