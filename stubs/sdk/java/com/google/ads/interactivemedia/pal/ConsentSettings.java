// Stand-in for the Google PAL SDK: the user's consent, which decides whether the nonce may carry a
// stored identifier.
package com.google.ads.interactivemedia.pal;

public final class ConsentSettings {
    final boolean allowStorage;

    private ConsentSettings(boolean allowStorage) {
        this.allowStorage = allowStorage;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean allowStorage;

        private Builder() {
        }

        public Builder allowStorage(boolean allowStorage) {
            this.allowStorage = allowStorage;
            return this;
        }

        public ConsentSettings build() {
            return new ConsentSettings(allowStorage);
        }
    }
}
