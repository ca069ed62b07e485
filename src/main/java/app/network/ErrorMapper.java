/*
 * Turns a numeric error code and a server message into a LiTVError whose text is a localized
 * resource string, usually followed by the message. The Resources are taken once from the Context
 * in the constructor and reused on every call; buildError keeps no other state.
 */
package app.network;

import android.content.Context;
import android.content.res.Resources;

import com.normedex.lib.error.LiTVError;

public final class ErrorMapper {

    public final Resources res;

    public ErrorMapper(Context context) {
        res = context.getResources();
    }

    /**
     * Most cases format the resource string, a space, a newline and then msg; a few drop the
     * space, keep only the space, or leave msg out. The stored code is usually the input code, but
     * some cases rewrite it. For example, buildError(404, "x") gives code 404 with the
     * failedToFetchData403 text, " \n" and x. A null msg is formatted as the text null.
     */
    public final LiTVError buildError(int code, String msg) {
        switch (code) {
            case 403:
            case 404:
                return new LiTVError(code, String.format("%s \n%s", res.getString(R.string.failedToFetchData403), msg));

            // These three codes share one message, and each keeps its own code in the result.
            case 5021:
            case 5022:
            case 5001:
                return new LiTVError(code, String.format("%s \n%s", res.getString(R.string.failedToFetchData5022), msg));

            case 5018:
                return new LiTVError(code, String.format("%s \n%s", res.getString(R.string.failedToFetchData5018), msg));

            case 5000:
                return new LiTVError(5000, String.format("%s \n%s", res.getString(R.string.failedToFetchData5000), msg));

            case 500:
            case 501:
            case 502:
            case 503:
                return new LiTVError(code, String.format("%s \n%s", res.getString(R.string.failedToFetchData503), msg));

            // Joins with a single space and no line break, so msg stays on the same line.
            case 5008:
                return new LiTVError(5008, String.format("%s %s", res.getString(R.string.failedToFetchData5008), msg));

            case 5600:
                return new LiTVError(5600, String.format("%s \n%s", res.getString(R.string.failedToFetchData5000), msg));

            // All three inputs come back as code 5603, so a caller sees 5603 even for 5601 or
            // 5604.
            case 5601:
            case 5603:
            case 5604:
                return new LiTVError(5603, String.format("%s \n%s", res.getString(R.string.loginFailedInvalidInput), msg));

            case 5602:
                return new LiTVError(5602, String.format("%s \n%s", res.getString(R.string.loginFailedInvalidInput), msg));

            case 5605:
                return new LiTVError(5605, String.format("%s \n%s", res.getString(R.string.loginFailedEmptyInput), msg));

            case 5503:
                return new LiTVError(5503, String.format("%s \n%s", res.getString(R.string.failedToFetchData5507), msg));
            case 5500:
                return new LiTVError(5500, String.format("%s\n%s", res.getString(R.string.failedToFetchData5500), msg));

            // Both inputs come back as code 5501.
            case 5501:
            case 5504:
                return new LiTVError(5501, String.format("%s \n%s", res.getString(R.string.failedToFetchData5501), msg));

            case 5002:
                return new LiTVError(5002, String.format("%s \n%s", res.getString(R.string.failedToFetchData5002), msg));

            case 5005:
                return new LiTVError(5005, String.format("%s \n%s", res.getString(R.string.failedToFetchData5005), msg));
            case 5006:
                return new LiTVError(5006, String.format("%s \n%s", res.getString(R.string.failedToFetchData5006), msg));
            case 5007:
                return new LiTVError(5007, String.format("%s \n%s", res.getString(R.string.failedToFetchData5007), msg));
            case 5009:
                return new LiTVError(5009, String.format("%s \n%s", res.getString(R.string.failedToFetchData5009), msg));
            case 5010:
                // Uses a fixed literal instead of a resource string and ignores msg.
                return new LiTVError(5010, "\u5f88\u62b1\u6b49\uff0c\u6c92\u6709\u627e\u5230\u641c\u5c0b\u7d50\u679c");

            case 5502:
                return new LiTVError(5502, String.format("%s\n%s", res.getString(R.string.failedToFetchData5500), msg));

            // The programme description cases return only the resource text, without msg.
            case 40000001:
                return new LiTVError(code, res.getString(R.string.programmeDescription40000001));
            case 40000003:
                return new LiTVError(40000003, res.getString(R.string.programmeDescription40000003));
            case 40000004:
                return new LiTVError(40000004, res.getString(R.string.programmeDescription40000004));
            case 40000007:
                return new LiTVError(code, res.getString(R.string.programmeDescription40000007));
            case 42000087:
                return new LiTVError(42000087, res.getString(R.string.failedToFetchData42000087));
            case 9999:
                return new LiTVError(9999, String.format("%s \n%s", res.getString(R.string.failedToFetchData9999), msg));

            // Reuses the 9999 text, joined with a bare newline and no space.
            case -32000:
                return new LiTVError(-32000, String.format("%s\n%s", res.getString(R.string.failedToFetchData9999), msg));
            case 5026:
                return new LiTVError(5026, String.format("%s\n%s", res.getString(R.string.failedToFetchData5026), msg));
            case 5028:
                // A fixed literal again, with msg ignored, as for 5010 and 5015.
                return new LiTVError(5028, "\u8cc7\u6599\u8b80\u53d6\u5931\u6557\uff0c\u53ef\u80fd\u662f\u7db2\u8def\u9023\u7dda\u7570\u5e38\uff0c\u8acb\u78ba\u8a8d\u7db2\u8def\u9023\u7dda\u5f8c\u518d\u8a66\uff0c\u6216\u900f\u904e\u610f\u898b\u56de\u994b\u529f\u80fd\u56de\u5831\uff0c\u8b1d\u8b1d\u3002");
            case 5013:
                return new LiTVError(5013, String.format("%s \n%s", res.getString(R.string.failedToFetchData5013), msg));
            case 5015:
                return new LiTVError(5015, "\u5f71\u7247\u8b80\u53d6\u5931\u6557\uff0c\u53ef\u80fd\u662f\u7db2\u8def\u9023\u7dda\u7570\u5e38\uff0c\u8acb\u78ba\u8a8d\u7db2\u8def\u9023\u7dda\u5f8c\u518d\u8a66\uff0c\u6216\u900f\u904e\u610f\u898b\u56de\u994b\u529f\u80fd\u56de\u5831\uff0c\u8b1d\u8b1d\u3002");
            // Any code not listed, including 0 and negatives other than -32000, falls back to the
            // 9999 text and keeps the caller's code.
            default:
                return new LiTVError(code, String.format("%s \n%s", res.getString(R.string.failedToFetchData9999), msg));
        }
    }
}
