// Stands in for the barcode library's general application-identifier decoder (ZXing GeneralAppIdDecoder), renamed.
package app.core;

/** The bits of an expanded RSS code that the formatters read fields from. */
public final class ParentFormatter {
    public final BitRow information;

    public ParentFormatter(BitRow information) {
        this.information = information;
    }
}
