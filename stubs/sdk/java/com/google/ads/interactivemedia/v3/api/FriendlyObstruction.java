// Stand-in for the Google IMA SDK v3: a view over the ad that is not counted as hiding it.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;

public interface FriendlyObstruction {
    FriendlyObstructionPurpose getPurpose();

    String getDetailedReason();

    View getView();
}
