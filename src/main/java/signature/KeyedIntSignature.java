/*
 * A Glide cache key that combines another key with an int version. Changing the version changes
 * the disk cache key even when the inner key stays the same.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class KeyedIntSignature implements Key {
    public final int version;
    public final Key key;

    public KeyedIntSignature(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The version follows the inner key's bytes as four big-endian bytes, so version 1 adds 00
        // 00 00 01. Changing this order would change every stored key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyedIntSignature) {
            KeyedIntSignature keyedIntSignature = (KeyedIntSignature) obj;
            return this.version == keyedIntSignature.version && this.key.equals(keyedIntSignature.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal signatures
        // always get equal hashes.
        return Util.hashCode(this.key, this.version);
    }
}
