/*
 * Plain holder keeping a PAL nonce loader, nonce manager and consent settings together.
 */
package app.pal;

import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.ads.interactivemedia.pal.NonceManager;

public final class PalConfig {
    public NonceLoader nonceLoader;
    public NonceManager nonceManager;
    public ConsentSettings consentSettings;
}
