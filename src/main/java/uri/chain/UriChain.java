/*
 * Links URI handlers into a singly linked chain. matchUri splits the handler's type message on "/"
 * and checks that each piece occurs in the URI path. On success it stores the URI, calls
 * readParams and returns this handler. Otherwise it passes the same string to the next link, and a
 * miss on the last link ends in a new UnknownUriChain. getUri turns the stored URI, or one made
 * from the type message, into an absolute showapp URI.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import kotlin.text.StringsKt;

import android.content.Context;
import android.net.Uri;

import com.normedex.lib.utils.Log;

import java.util.List;

public abstract class UriChain {
    /**
     * A null value ends the chain; the registry fills this in list order.
     */
    public UriChain nextChain;
    public Uri uri;

    public UriChain() {
    }

    public abstract PlayerError getChainType();

    public abstract boolean isSupported(Context context);

    public abstract void readParams(Uri uri);
    
    public final void setNextChain(UriChain nextChain) {
        this.nextChain = nextChain;
    }

    public final UriChain findNextChain(String uriString) {
        UriChain uriChain = this.nextChain;
        if (uriChain != null) {
            UriChain chain = uriChain.matchUri(uriString);
            if (chain != null) {
                return chain;
            }
        }
        // Reached when there is no next link, so a miss at the tail yields a fresh
        // UnknownUriChain.
        return new UnknownUriChain();
    }

    public UriChain matchUri(String uriString) {
        Uri parsedUri = Uri.parse(uriString);
        String path = parsedUri.getPath();
        // For "channel/watch" this gives [channel, watch]. Split always yields at least one piece,
        // so the loop below always sets isContain.
        List<String> segments = StringsKt.split(getChainType().message, new String[]{"/"}, false, 0);
        int size = segments.size();
        // A URI with no path is scanned as "", which contains no non-empty piece, so it falls
        // through to the next link.
        if (path == null) {
            path = "";
        }
        System.out.println((Object) ("uriPathDefineSegment = " + segments + ", size = " + size + ", uri = " + parsedUri));
        // Every segment must be found in the path for a match.
        boolean isContain = false;
        for (String segment : segments) {
            // This is a case-sensitive substring test anywhere in the path, ignoring order and
            // segment boundaries. For example, [channel, watch] also matches /watch/channel/7, and
            // "about" matches /about-us.
            isContain = StringsKt.contains(path, segment, false);
            System.out.println((Object) ("scan define segment " + segment + ", isContain = " + isContain + ", path = [" + path + "]"));
            Log.b("UriChain", "scan define segment " + segment + ", isContain = " + isContain + ", path = [" + path + "]");
            if (!isContain) {
                break;
            }
        }
        if (isContain) {
            System.out.println((Object) ("find success, scan define [" + getChainType().message + "], path [" + path + "]"));
            Log.b("UriChain", "find success, scan define [" + getChainType().message + "], path [" + path + "]");
            // Stored before readParams so the handler can use it. A later match on the same
            // instance overwrites it.
            this.uri = parsedUri;
            readParams(parsedUri);
            return this;
        }
        System.out.println((Object) ("find fail, findNextChain(), because scan define [" + getChainType().message + "]}, path [" + path + "]"));
        Log.b("UriChain", "find fail, findNextChain(), because scan define [" + getChainType().message + "], path [" + path + "]");
        return findNextChain(uriString);
    }

    public final Uri getUri() {
        Uri uri = this.uri;
        if (uri == null) {
          uri = Uri.parse("showapp://showapp.example/" + getChainType().message);
        }
        this.uri = uri;
        if (uri.getScheme() == null) {
            Uri uri2 = this.uri;
            if (uri2.getAuthority() == null) {
                Uri uri3 = this.uri;
                this.uri = Uri.parse("showapp://showapp.example" + String.valueOf(uri3));
            }
        }
        Uri uri4 = this.uri;
        if (uri4 != null) {
            return uri4;
        }
        return null;
    }
}
