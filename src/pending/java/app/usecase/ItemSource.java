package app.usecase;

import coroutine.Continuation;

public interface ItemSource {

    /**
     * Loads items for nodeId, and the continuation receives the result if it suspends.
     */
    Object load(String nodeId, Continuation continuation);
}
