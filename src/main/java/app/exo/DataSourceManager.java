/*
 * Builds ExoPlayer data source factories for HTTP playback from the instance's custom headers and
 * bandwidth meter. Both fields are read on each call, so they must be set beforehand; either may
 * be null. The user agent comes from a User-Agent header when one is present, and otherwise from
 * the default agent derived from the given context. Non-empty headers are copied into the HTTP
 * factory as default request properties.
 */
package app.exo;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class DataSourceManager {

    public Map requestHeaders;
    public DefaultBandwidthMeter bandwidthMeter;
    public Context context;

    public final DefaultDataSourceFactory createDataSourceFactory(Context context) {
        DefaultBandwidthMeter bandwidthMeter = this.bandwidthMeter;
        // Always computed, even when a header later overrides it.
        String defaultUserAgent = Util.getUserAgent(context, "ExoSourceManager");
        Map requestHeaders = this.requestHeaders;
        // A User-Agent entry in the custom headers, when present, supplies the user agent
        String userAgent = requestHeaders != null && requestHeaders.get("User-Agent") != null
                ? (String) requestHeaders.get("User-Agent")
                : defaultUserAgent;
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter);
        // An empty or null map leaves the factory's default properties untouched. Copying into a
        // new HashMap means later edits to requestHeaders do not reach this factory.
        if (requestHeaders != null && requestHeaders.size() > 0) {
            httpFactory.setDefaultRequestProperties(new HashMap<>(requestHeaders));
        }
        // The outer factory routes HTTP(S) URIs to httpFactory and uses the context for the other
        // URI schemes.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, bandwidthMeter,
                httpFactory);
        return dataSourceFactory;
    }
}
