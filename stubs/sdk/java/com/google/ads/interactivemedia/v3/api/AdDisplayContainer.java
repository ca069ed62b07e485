// Stand-in for the Google IMA SDK v3: the app's ad view and the app's player the ads are played
// with.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AdDisplayContainer implements BaseDisplayContainer {
    ViewGroup adContainer;
    VideoAdPlayer player;
    final List<Object> companionSlots = new ArrayList<>();
    final List<FriendlyObstruction> obstructions = new ArrayList<>();

    AdDisplayContainer(ViewGroup adContainer, VideoAdPlayer player) {
        this.adContainer = adContainer;
        this.player = player;
    }

    @Override
    public void setCompanionSlots(Collection<?> companionSlots) {
        this.companionSlots.clear();
        if (companionSlots != null) {
            this.companionSlots.addAll(companionSlots);
        }
    }

    @Override
    public void registerFriendlyObstruction(FriendlyObstruction friendlyObstruction) {
        if (friendlyObstruction != null) {
            obstructions.add(friendlyObstruction);
        }
    }

    /** Lets go of the app's view and player. */
    @Override
    public void destroy() {
        companionSlots.clear();
        obstructions.clear();
        adContainer = null;
        player = null;
    }
}
