// Stands in for the media player's sample encryption data (shrunk ExoPlayer TrackOutput.CryptoData, not served).
package app.core;

/** How a sample is encrypted; the stand-in player decrypts nothing. */
public final class CryptoData {
    public final int cryptoMode;
    public final byte[] encryptionKey;

    public CryptoData(int cryptoMode, byte[] encryptionKey) {
        this.cryptoMode = cryptoMode;
        this.encryptionKey = encryptionKey;
    }
}
