// Stand-in for the Google PAL SDK: holds the nonce made for one request.
package com.google.ads.interactivemedia.pal;

public final class NonceManager {
    private final String nonce;

    NonceManager(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
