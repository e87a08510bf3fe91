// Stands in for the shrunk build's renamed copy of Glide's ObjectKey: a cache key made from one
// object; hands on to the served (final) ObjectKey.
package app.core;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

public class SourceKey implements Key {
    public final ObjectKey key;

    public SourceKey(Object object) {
        key = new ObjectKey(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceKey && key.equals(((SourceKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
