/*
 * Builds the fixed list of fifteen handlers, sets starting field values on several of them and
 * links each to the one after it. Lookups then start matchUri at the head of the list. The
 * single-type imports of app.uri.chain classes take precedence over the same-named wrapper classes
 * in this package, so every entry here is a handler, not a wrapper.
 */
package uri.chain;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;

import app.uri.chain.AboutChain;
import app.uri.chain.BrowserChain;
import app.uri.chain.ChannelWatchChain;
import app.uri.chain.CopyrightChain;
import app.uri.chain.FilterChain;
import app.uri.chain.LibraryChain;
import app.uri.chain.PrivacyChain;
import app.uri.chain.SearchChain;
import app.uri.chain.SectionChain;
import app.uri.chain.SettingChain;
import app.uri.chain.ShareChain;
import app.uri.chain.SubjectChain;
import app.uri.chain.TermsChain;
import app.uri.chain.TopicChain;
import app.uri.chain.VodChain;

public abstract class UriChainRegistry {
    public final ArrayList chains;

    /**
     * List order is match priority: the first chain whose segments all occur in the path wins.
     * Reordering these entries changes which handler a URI reaches.
     */
    public UriChainRegistry() {
        ArrayList arrayList = new ArrayList();
        this.chains = new ArrayList();
        SubjectChain subjectChain = new SubjectChain();
        // These handlers begin with empty strings, and the vod handler begins with "0" values and
        // -1, so each field holds a value before any URI is read.
        subjectChain.subjectId = "";
        subjectChain.subjectItemId = "";
        subjectChain.contentType = "";
        arrayList.add(subjectChain);
        SectionChain sectionChain = new SectionChain();
        sectionChain.sectionId = "";
        sectionChain.topicId = "";
        arrayList.add(sectionChain);
        TopicChain topicChain = new TopicChain();
        topicChain.topicId = "";
        arrayList.add(topicChain);
        arrayList.add(new ChannelWatchChain());
        arrayList.add(new ShareChain());
        arrayList.add(new AboutChain());
        arrayList.add(new PrivacyChain());
        arrayList.add(new CopyrightChain());
        arrayList.add(new TermsChain());
        arrayList.add(new SettingChain());
        arrayList.add(new LibraryChain());
        VodChain vodChain = new VodChain();
        vodChain.vodType = "0";
        vodChain.vodId = "0";
        vodChain.episodeId = "0";
        vodChain.focusTime = -1L;
        arrayList.add(vodChain);
        FilterChain filterChain = new FilterChain();
        filterChain.query = "";
        arrayList.add(filterChain);
        arrayList.add(new SearchChain());
        arrayList.add(new BrowserChain());
        chains.addAll(arrayList);
        int size = chains.size();
        // Links index i-1 to i, so fifteen entries get fourteen links. The last entry keeps a null
        // next, and its misses end in UnknownUriChain.
        for (int i = 1; i < size; i++) {
            UriChain chain = ((UriChain) chains.get(i - 1));
            chain.nextChain = (UriChain) chains.get(i);
            Log.d("UriChain", "setNextChain this = " + chain + ", next = " + chain.nextChain);
        }
    }

    public final UriChain findChain(String str) {
        // The constructor always adds fifteen entries, so this is reached only if the public list
        // is emptied afterwards.
        if (chains.isEmpty()) {
            return new UnknownUriChain();
        }
        // The result is the registry's own handler instance. Its uri and read parameters are
        // replaced whenever that handler matches again.
        return ((UriChain) chains.get(0)).matchUri(str);
    }
}
