/*
 * A checked IOException for an unexpected HTTP status. Its message embeds the status code and both
 * header maps, and the code stays readable as statusCode. The static copyHeaders builds a new
 * HashMap with a fresh list for each header name.
 */
package app.download;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ResponseCodeException extends IOException {

    public final int statusCode;

    /**
     * @param statusCode 請求後回傳的狀態碼
     */
    public ResponseCodeException(Map<String, List<String>> requestHeaders, Map<String, List<String>> responseHeaders, int statusCode) {
        // Locale.ENGLISH keeps the code's digits ASCII whatever the device locale; each map is
        // rendered through its own toString.
        super(
                String.format(
                        Locale.ENGLISH,
                        "response code error: %d, " +
                                "\n request headers: %s" +
                                " \n response headers: %s",
                        statusCode,
                        requestHeaders,
                        responseHeaders
                )
        );

        this.statusCode = statusCode;
        // the copies are made but not kept
        copyHeaders(requestHeaders);
        copyHeaders(requestHeaders);
    }

    /** 將請求/回應的 header 拷到新的 map 中 */
    public static HashMap<String, List<String>> copyHeaders(Map<String, List<String>> headerMap){
        HashMap<String, List<String>> headerMapCopy = new HashMap<>();

        for (Map.Entry<String, List<String>> header2 : headerMap.entrySet()){
            // Each value list is copied, so later changes to the source lists do not show up in
            // the copy; keys and list elements are shared, and an empty map gives an empty copy.
            headerMapCopy.put(header2.getKey(), new ArrayList<>(header2.getValue()));
        }

        return headerMapCopy;
    }
}
