/*
 * Fans every UrlReplacer call out to an ordered list of replacers, so several replacers can be
 * driven as one. Each setter and reset visits the list in order and passes the same argument to
 * every member, so all members see identical device and app values. replaceMacros instead chains
 * the members: the URL returned by one is fed to the next and the last result is returned, so list
 * order decides which replacer claims a shared macro first. The list is a public field with no
 * initializer and is read on every call.
 */
package app.adurl;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeUrlReplacer implements UrlReplacer {

    /**
     * Ordered members; it must be assigned before any method runs, since every method iterates it
     * directly.
     */
    public ArrayList<UrlReplacer> replacers;

    @Override
    public final void setAdvertisingId(String id, boolean isLAT) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setAdvertisingId(id, isLAT);
        }

    }

    /**
     * Overrides the interface's empty default so the detected IP reaches each member; members that
     * keep that default still ignore it.
     */
    @Override
    public final void setDetectIp(String ip) {
        for (UrlReplacer repl : this.replacers) {
            repl.setDetectIp(ip);
        }
    }

    @Override
    public final void setDeviceId(String deviceId) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setDeviceId(deviceId);
        }

    }

    @Override
    public final void setPuid(String puid) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setPuid(puid);
        }

    }

    @Override
    public final void setCdnCode(String cdnCode) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setCdnCode(cdnCode);
        }

    }

    @Override
    public final void setPackageName(String packageName) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setPackageName(packageName);
        }

    }

    @Override
    public final void setUcFunnelDn(String ucFunnelDn) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setUcFunnelDn(ucFunnelDn);
        }

    }

    @Override
    public final void setNetworkConnectionType(String networkConnectionType) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setNetworkConnectionType(networkConnectionType);
        }

    }

    /**
     * Only forwards, because this class keeps no state of its own to clear.
     */
    @Override
    public final void reset() {
        ArrayList<UrlReplacer> arrayListCopy = this.replacers;

        for (UrlReplacer urlReplacer : arrayListCopy) {
            urlReplacer.reset();
        }
    }

    @Override
    public final String replaceMacros(String url) {
        ArrayList arrayListCopy = this.replacers;
        String buffer = url;

        // each replacer works on the output of the previous one
        UrlReplacer urlReplacer;
        // The update clause runs after the body picks the next member, so with members A then B
        // the result is B(A(url)). An empty list skips the loop and returns url unchanged.
        for (Iterator iterator = arrayListCopy.iterator(); iterator.hasNext(); buffer = urlReplacer.replaceMacros(buffer)) {
            urlReplacer = (UrlReplacer) iterator.next();
        }

        return buffer;
    }

    @Override
    public final void setCarrierName(String carrierName) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setCarrierName(carrierName);
        }

    }

    @Override
    public final void setUserAgent(String userAgent) {
        ArrayList arrayListCopy = this.replacers;
        Iterator iterator = arrayListCopy.iterator();

        while (iterator.hasNext()) {
            UrlReplacer repl = (UrlReplacer)iterator.next();
            repl.setUserAgent(userAgent);
        }

    }
}
