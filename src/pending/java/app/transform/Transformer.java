package app.transform;

import flags.FlagState;

import resources.Resource;

public interface Transformer {

    /**
     * Converts a resource under the given flag state; may return the input unchanged.
     */
    Resource transform(Resource resource, FlagState flagState);

}
