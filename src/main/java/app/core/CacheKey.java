/*
 * Defines a key that writes its identity into a MessageDigest and must supply equals and hashCode;
 * CHARSET is UTF-8.
 */
package app.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
