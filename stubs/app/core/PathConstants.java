// Stands in for the shrunk constants class whose char table the code loads (only to run its static set-up; the
// table is not read): the hex digits.
package app.core;

public final class PathConstants {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
