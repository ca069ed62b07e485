/*
 * Collects the title, subtitle, images, episode details and series id in public fields. build then
 * copies them into a CastMetadata and skips empty or unset values.
 */
package app.bookmark2;

import android.net.Uri;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class CastMetadataBuilder {
    public final ArrayList<WebImage> images = new ArrayList<>();
    public String title = "";
    public String subtitle = "";
    /**
     * -1 means unset. build writes the episode and season numbers only when they are above -1, so
     * 0 is still written.
     */
    public int episodeNumber = -1;
    public int seasonNumber = -1;
    public String seriesId = "";
    /**
     * The media type passed to CastMetadata. 2 is the Cast SDK TV-show type, and it is the only
     * type that gets episode and season numbers.
     */
    public int type = 1;

    public final void addImageUrl(String url) {
        try {
            // An empty URL is skipped. A null URL or a parse failure is swallowed by the catch, so
            // no image is added.
            if (!(url.length() == 0)) {
                this.images.add(new WebImage(Uri.parse(url)));
            }
        } catch (Exception e) {
        }
    }

    public final CastMetadata build() {
        CastMetadata metadata = new CastMetadata(this.type);
        if (this.title != null && !(this.title.length() == 0)) {
            metadata.putString("com.google.android.gms.cast.metadata.TITLE", this.title);
        }
        if (this.subtitle != null && !(this.subtitle.length() == 0)) {
            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", this.subtitle);
        }
        ArrayList<WebImage> imageList = this.images;
        if (imageList != null && !imageList.isEmpty()) {
            for (WebImage image : imageList) {
                metadata.addImage(image);
            }
        }
        if (this.type == 2) {
            if (this.episodeNumber > -1) {
                metadata.putInt("com.google.android.gms.cast.metadata.EPISODE_NUMBER", this.episodeNumber);
            }
            if (this.seasonNumber > -1) {
                metadata.putInt("com.google.android.gms.cast.metadata.SEASON_NUMBER", this.seasonNumber);
            }
        }
        // Written even when empty, unlike the title and subtitle.
        metadata.putString("seriesId", this.seriesId);
        return metadata;
    }
}
