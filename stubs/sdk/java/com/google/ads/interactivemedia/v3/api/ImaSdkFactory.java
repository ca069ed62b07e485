// Stand-in for the Google IMA SDK v3: makes the SDK's objects.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public final class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public static AdDisplayContainer createAdDisplayContainer(ViewGroup adContainer, VideoAdPlayer player) {
        return new AdDisplayContainer(adContainer, player);
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }

    /**
     * AdsLoader ignores the context and settings in this stub, while the real loader applies the
     * settings, such as the language.
     */
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new AdsLoader(context, settings, container);
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new AdsRenderingSettings();
    }
}
