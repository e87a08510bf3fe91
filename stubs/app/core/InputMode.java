// Stands in for the barcode code's renamed input mode enum; MultiHolder type 8 starts in NUMERIC.
package app.core;

public enum InputMode {
    NUMERIC
}
