// Stands in for ReLinker's renamed missing-library exception: the native library could not be
// found or unpacked.
package app.core;

public class LibraryLoadException extends RuntimeException {
    public LibraryLoadException(String message) {
        super(message);
    }
}
