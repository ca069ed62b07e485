/*
 * Holds one static fallback LoadPath shared by every instance, plus per-instance state: an atomic
 * reference and an ArrayMap cache.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassRegistry {

    /**
     * Data, resource and transcode classes are all Object, and the single DecodePath has no
     * decoders and uses a UnitTranscoder.
     */
    public static final LoadPath DEFAULT_REGISTRY = new LoadPath(
            Object.class,

            Object.class,

            Object.class,

            Collections.singletonList(new DecodePath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new UnitTranscoder(),
                    null
            )),

            null
    );

    /**
     * Holds null until something sets it.
     */
    public final AtomicReference pendingRef = new AtomicReference();

    public final ArrayMap cache = new ArrayMap<>();
}
