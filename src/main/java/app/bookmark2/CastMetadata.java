/*
 * Media metadata for Cast loads, created by CastMetadataBuilder.build with its media type.
 */
package app.bookmark2;

import com.google.android.gms.cast.MediaMetadata;

public final class CastMetadata extends MediaMetadata {
    public CastMetadata(int mediaType) {
        super(mediaType);
    }
}
