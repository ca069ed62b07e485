/*
 * Returns the very Resource object it receives and ignores the options. INSTANCE provides a shared
 * instance.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformer implements Transformer {

    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public final Resource transform(Resource input, Options state) {
        return input;
    }

}
