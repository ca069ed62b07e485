// Stand-in for the Google PAL SDK: makes nonces locally, without network. A nonce is the URL-safe
// Base64 of a SHA-256 over the request's fields, the consent, this loader's id and a per-nonce
// random salt, so it can stand for a [paln] macro in an ad or stream URL.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

public final class NonceLoader {
    private final ConsentSettings consentSettings;
    private final String loaderId = UUID.randomUUID().toString();
    private final SecureRandom random = new SecureRandom();
    private boolean released;

    public NonceLoader(Context context, ConsentSettings consentSettings) {
        this.consentSettings = consentSettings;
    }

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        if (released) {
            return Tasks.forException(new IllegalStateException("NonceLoader was released"));
        }
        boolean allowStorage = consentSettings != null && consentSettings.allowStorage;
        String fields = request.descriptionUrl + "|" + request.videoPlayerWidth + "x" + request.videoPlayerHeight
                + "|" + (allowStorage ? loaderId : "") + "|" + System.currentTimeMillis() + "|" + random.nextLong();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(fields.getBytes(StandardCharsets.UTF_8));
            return Tasks.forResult(new NonceManager(Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)));
        } catch (NoSuchAlgorithmException e) {
            return Tasks.forException(e);
        }
    }

    /** After release no more nonces are made. */
    public void release() {
        released = true;
    }
}
