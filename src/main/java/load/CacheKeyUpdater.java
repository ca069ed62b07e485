package load;

import java.security.MessageDigest;

/**
 * Adds an option's value to a cache key: keyBytes are the option's key, value its value.
 */
public interface CacheKeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
