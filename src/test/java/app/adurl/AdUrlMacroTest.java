/*
 * Checks macro replacement in ad URLs. A CompositeUrlReplacer holding one MacroUrlReplacer is
 * given an advertising ID, a PUID and a package name, then fills the bracketed macros it knows.
 * LegacyUrlReplacer is checked only through the UrlReplacer interface.
 */
package app.adurl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Ad URL macro replacement, through the composite that chains the replacers. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class isn't in the build yet
public class AdUrlMacroTest {

    /**
     * Each test gets a new composite with a new list, so values set in one test never reach
     * another.
     */
    private static CompositeUrlReplacer chain() {
        CompositeUrlReplacer composite = new CompositeUrlReplacer();
        composite.replacers = new ArrayList<>();
        composite.replacers.add(new MacroUrlReplacer());
        return composite;
    }

    @Test
    public void replacesEveryMacroOfTheUrl() {
        CompositeUrlReplacer replacer = chain();
        // The flag shows up below as lmt=1 and dnt=true.
        replacer.setAdvertisingId("GAID", true);
        replacer.setPuid("P1");
        replacer.setPackageName("com.normedex.tyt.mobile");

        String url = replacer.replaceMacros("http://127.0.0.1/vast?aid=[AID]&lmt=[LMT]&dnt=[do_not_track_flag]"
                + "&puid=[puid]&type=[ADTYPE]&host=[DOMAIN]&app=[APP_BUNDLE]&bp=[BREAKPOSITION]");

        // [DOMAIN] becomes empty, while [BREAKPOSITION], which no setter feeds, is left as
        // written.
        assertEquals("http://127.0.0.1/vast?aid=GAID&lmt=1&dnt=true&puid=P1&type=video&host="
                + "&app=com.normedex.tyt.mobile&bp=[BREAKPOSITION]", url);
    }

    @Test
    public void urlWithoutMacrosIsUnchanged() {
        CompositeUrlReplacer replacer = chain();
        replacer.setPuid("P1");
        assertEquals("http://127.0.0.1/vast?a=1", replacer.replaceMacros("http://127.0.0.1/vast?a=1"));
    }

    @Test
    public void detectedIpGivenThroughTheInterfaceFillsTheIpMacro() {
        // Typed as the interface, so setDetectIp is reached through UrlReplacer.
        UrlReplacer replacer = new LegacyUrlReplacer();
        replacer.setDetectIp("192.0.2.7");
        assertEquals("ip=192.0.2.7", replacer.replaceMacros("ip=[IPADDRESS]"));
    }

    @Test
    public void advertisingIdFallsBackToPuidThenStays() {
        CompositeUrlReplacer replacer = chain();
        // With no advertising ID and no PUID set, [ifa] stays as written and [LMT] becomes 0.
        assertEquals("ifa=[ifa]&lmt=0", replacer.replaceMacros("ifa=[ifa]&lmt=[LMT]"));
        replacer.setPuid("P1");
        // Once a PUID is set, [ifa] takes its value.
        assertEquals("ifa=P1", replacer.replaceMacros("ifa=[ifa]"));
    }
}
