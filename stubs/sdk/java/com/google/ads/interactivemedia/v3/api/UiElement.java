// Stand-in for the Google IMA SDK v3: a control the SDK may draw over an ad. The stand-in draws
// none, so an ad's set of them is empty.
package com.google.ads.interactivemedia.v3.api;

public enum UiElement {
    AD_ATTRIBUTION("adAttribution"),
    COUNTDOWN("countdown");

    private final String name;

    UiElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
