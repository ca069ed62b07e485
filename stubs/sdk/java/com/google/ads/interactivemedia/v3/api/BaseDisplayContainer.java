// Stand-in for the Google IMA SDK v3: the view the ads are shown in.
package com.google.ads.interactivemedia.v3.api;

import java.util.Collection;

public interface BaseDisplayContainer {
    void setCompanionSlots(Collection<?> companionSlots);

    void registerFriendlyObstruction(FriendlyObstruction friendlyObstruction);

    void destroy();
}
