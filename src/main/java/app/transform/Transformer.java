/*
 * Contract for turning one resource into another using load options.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {

    Resource transform(Resource resource, Options flagState);

}
