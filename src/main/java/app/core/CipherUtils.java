package app.core;

/**
 * Signs the app's request tokens with its hidden key. The key stays hidden: getKey() gives an
 * empty key and encrypt returns its input unchanged (no working cipher).
 */
public class CipherUtils {
    public static String getKey() {
        return "";
    }

    public static String encrypt(String text, String key) {
        return text;
    }
}
