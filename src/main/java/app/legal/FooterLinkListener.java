/*
 * Click listener that opens one of three fixed web pages through the host SettingsFragment's
 * openUrl. The page is chosen by the index given at construction.
 */
package app.legal;

import android.view.View;

public final class FooterLinkListener implements View.OnClickListener {
    public final int linkIndex;
    public final SettingsFragment host;

    public FooterLinkListener(SettingsFragment host, int linkIndex) {
        this.linkIndex = linkIndex;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int i = linkIndex;
        SettingsFragment scope = host;
        // Index 0 and 1 pick the first two pages; every other value, including negatives, opens
        // the third.
        switch (i) {
            case 0: {
                int x = SettingsFragment.DEFAULT_TYPE;
                scope.openUrl("https://www.facebook.com/examplepage");
                return;
            }
            case 1: {
                int x = SettingsFragment.DEFAULT_TYPE;
                scope.openUrl("https://www.instagram.com/examplepage/");
                return;
            }
            default: {
                int x = SettingsFragment.DEFAULT_TYPE;
                scope.openUrl("https://www.youtube.com/channel/CHANNEL_ID");
                return;
            }
        }
    }
}
