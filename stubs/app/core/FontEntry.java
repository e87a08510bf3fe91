// Stands in for androidx.core FontsContractCompat.FontInfo under its shrunk name (one font a provider sent back);
// holds the served FontInfo.
package app.core;

import androidx.core.provider.FontsContractCompat;

public final class FontEntry {
    public final FontsContractCompat.FontInfo info;
    /** The provider's result code for this font; 0 means found. */
    public final int resultCode;

    public FontEntry(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
    }
}
