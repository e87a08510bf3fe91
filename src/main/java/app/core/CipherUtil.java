package app.core;

/**
 * Decodes the strings the app hides (keys, secrets, stream addresses). The hidden strings stay
 * hidden: there is no working decoder here, every call returns its input unchanged.
 */
public class CipherUtil {
    public static String decrypt(String text, byte[] key) {
        return text;
    }

    public static String encrypt(String text, byte[] key) {
        return text;
    }
}
