package app.registry;

import androidx.collection.ArrayMap;

import app.engine.DecodePath;
import app.engine.ToggleFavoriteContinuation;

import app.transform.IdentityTransformer;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassRegistry {

    /**
     * Fallback entry that maps Object to Object through one decode path using the identity
     * transformer and an empty list.
     */
    public static final ToggleFavoriteContinuation DEFAULT_REGISTRY = new ToggleFavoriteContinuation(
            Object.class,

            Object.class,

            Object.class,

            Collections.singletonList(new DecodePath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new IdentityTransformer(),
                    null
            )),

            null
    );

    public final AtomicReference pendingRef = new AtomicReference();

    public final ArrayMap cache = new ArrayMap<>();
}
