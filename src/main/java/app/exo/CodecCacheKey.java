/*
 * Value key made of a MIME type and two decoder flags, with matching equals and hashCode so it can
 * key the decoder cache. Two keys match only when all three parts match; a null MIME type is
 * allowed.
 */
package app.exo;

import android.text.TextUtils;

public final class CodecCacheKey {

    public final String mimeType;

    public final boolean requiresSecureDecoder;

    public final boolean requiresTunnelingDecoder;

    public CodecCacheKey(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) {
        this.mimeType = mimeType;
        this.requiresSecureDecoder = requiresSecureDecoder;
        this.requiresTunnelingDecoder = requiresTunnelingDecoder;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison, so an object of any other type is never equal, even if it has
        // the same fields.
        if (other == null || other.getClass() != CodecCacheKey.class) {
            return false;
        }
        CodecCacheKey codecCacheKey = (CodecCacheKey) other;
        // TextUtils.equals treats two null MIME types as equal, so null-typed keys still match
        // each other.
        return TextUtils.equals(mimeType, codecCacheKey.mimeType) && requiresSecureDecoder == codecCacheKey.requiresSecureDecoder && requiresTunnelingDecoder == codecCacheKey.requiresTunnelingDecoder;
    }


    @Override
    public final int hashCode() {
        // Each flag maps to 1231 or 1237, as Boolean.hashCode does. For example, a null MIME type
        // with false, true gives 31*(31*31 + 1237) + 1231 = 69369.
        return 31 * (31 * (31 + (mimeType == null ? 0 : mimeType.hashCode())) + (requiresSecureDecoder ? 1231 : 1237)) + (requiresTunnelingDecoder ? 1231 : 1237);
    }

}
