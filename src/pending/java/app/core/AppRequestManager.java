/*
 * Glide request manager whose builders and default options are this package's subclasses. a(Class)
 * creates the builders, and g converts plain options before handing them to the parent's g.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.request.RequestOptions;
import app.requests.Lifecycle;
import app.requests.RequestTracker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request manager that builds {@link AppRequestBuilder} requests
 * and keeps its default options as {@link AppRequestOptions}.
 */
public final class AppRequestManager extends RequestManager {
    /**
     * Builds a new AppRequestBuilder from the inherited fields a and b and this manager; c relies
     * on it to return a Drawable builder.
     */
    @Override
    public final RequestBuilder a(Class clazz) {
        return new AppRequestBuilder(a, this, clazz, b);
    }

    @Override
    public final RequestBuilder b() {
        return (AppRequestBuilder) super.b();
    }

    @Override
    public final RequestBuilder c() {
        return (AppRequestBuilder) a(Drawable.class);
    }

    @Override
    public final RequestBuilder e(String url) {
        return (AppRequestBuilder) super.e(url);
    }

    @Override
    public final void g(RequestOptions options) {
        // Options that are already AppRequestOptions go up unchanged. Any other options are
        // applied to a new AppRequestOptions through applyFrom, so the parent's g receives
        // AppRequestOptions in both branches.
        if (options instanceof AppRequestOptions) {
            super.g(options);
        } else {
            super.g(new AppRequestOptions().applyFrom(options));
        }
    }

    public AppRequestManager(Glide glide,
                             RequestTracker requestTracker,
                             Lifecycle lifecycle,
                             Context context) {
        super(glide, requestTracker, lifecycle, context);
    }
}
