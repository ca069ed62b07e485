package androidx.tvprovider.media.tv;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.normedex.lib.api.PostReq;
import com.normedex.lib.utils.Log;

/**
 * The app's shared request, span, hash and log helpers that the minifier placed under this library
 * package name.
 */
public final class a {
    private a() {
    }

    /** One step of a data-class hash: (hash + Integer.hashCode(value)) * factor. */
    public static int b(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** A JSON-RPC request builder for the named API calling the given method. */
    public static PostReq.Builder f(String apiName, String jsonRpcMethod) {
        return new PostReq.Builder().apiName(apiName).jsonRpcMethod(jsonRpcMethod);
    }

    /** Colours the characters from start to end of text. */
    public static void m(int color, SpannableStringBuilder text, int start, int end, int flags) {
        text.setSpan(new ForegroundColorSpan(color), start, end, flags);
    }

    /** Logs the three parts joined, as an error under tag. */
    public static void r(String prefix, String value, String suffix, String tag) {
        Log.error(tag, prefix + value + suffix);
    }
}
