// Stands in for the image loader's renamed resource transcoder: turns one loaded resource into
// another (MultiHolder compresses a bitmap into its bytes).
package app.core;

public interface Transcoder {
    ViewHolderSource compress(ViewHolderSource source, DecodeOptions options);
}
