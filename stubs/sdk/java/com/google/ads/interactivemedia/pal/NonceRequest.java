// Stand-in for the Google PAL SDK: what a nonce is asked for (the page or video URL and the
// player's size).
package com.google.ads.interactivemedia.pal;

/**
 * Keeps the description URL and player size set on the builder; build copies them unchecked, so
 * unset fields stay null.
 */
public final class NonceRequest {
    final String descriptionUrl;
    final Integer videoPlayerWidth;
    final Integer videoPlayerHeight;

    private NonceRequest(Builder builder) {
        this.descriptionUrl = builder.descriptionUrl;
        this.videoPlayerWidth = builder.videoPlayerWidth;
        this.videoPlayerHeight = builder.videoPlayerHeight;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String descriptionUrl;
        private Integer videoPlayerWidth;
        private Integer videoPlayerHeight;

        private Builder() {
        }

        public Builder descriptionURL(String descriptionUrl) {
            this.descriptionUrl = descriptionUrl;
            return this;
        }

        public Builder videoPlayerWidth(Integer videoPlayerWidth) {
            this.videoPlayerWidth = videoPlayerWidth;
            return this;
        }

        public Builder videoPlayerHeight(Integer videoPlayerHeight) {
            this.videoPlayerHeight = videoPlayerHeight;
            return this;
        }

        public NonceRequest build() {
            return new NonceRequest(this);
        }
    }
}
