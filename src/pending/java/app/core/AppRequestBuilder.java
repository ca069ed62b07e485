/*
 * Specializes the Glide request builder so each chained call keeps the static type
 * AppRequestBuilder; most overrides call the same-named parent method and cast its result. A few
 * take other paths: B goes through the inherited z, f through this class's own v, M and N through
 * the inherited O, a through F_4, and c_4 and clone through H_3. j writes the inherited field D
 * itself. Each cast holds only when the call returns an AppRequestBuilder; otherwise it throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.image.Downsample;
import app.image.DownsampleStrategy;
import app.image.Transformation;
import app.key.Key;
import app.load.DiskCacheStrategy;
import app.load.Option;
import app.model.ModelSource;
import app.request.BaseRequestOptions;
import app.request.ImageLoadListener;
import app.transition.TransitionOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request builder whose overrides return this type.
 */
public final class AppRequestBuilder extends RequestBuilder {
    /**
     * Routes through the inherited z with true as its second argument instead of calling super.B.
     * The cast holds only if z returns this builder type.
     */
    @Override
    public final BaseRequestOptions B(Transformation transformation) {
        return (AppRequestBuilder)
                z(transformation, true);
    }

    @Override
    public final BaseRequestOptions D() {
        return (AppRequestBuilder)
                super.D();
    }

    @Override
    public final RequestBuilder E(ImageLoadListener imageLoadListener) {
        return (AppRequestBuilder)
                super.E(imageLoadListener);
    }

    @Override
    public final RequestBuilder F_4(BaseRequestOptions baseRequestOptions) {
        return (AppRequestBuilder) super.F_4(baseRequestOptions);
    }

    @Override
    public final RequestBuilder H_3() {
        return (AppRequestBuilder) super.H_3();
    }

    @Override
    public final RequestBuilder K(ImageLoadListener imageLoadListener) {
        return (AppRequestBuilder) super.K(imageLoadListener);
    }

    @Override
    public final RequestBuilder L(Uri uri) {
        return (AppRequestBuilder) super.L(uri);
    }

    /**
     * M and N both pass their argument to the inherited O, which is not overridden here, and only
     * cast what it returns.
     */
    @Override
    public final RequestBuilder M(ModelSource resourceId) {
        return (AppRequestBuilder) O(resourceId);
    }

    @Override
    public final RequestBuilder N(String id) {
        return (AppRequestBuilder) O(id);
    }

    @Override
    public final RequestBuilder P(TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.P(transitionOptions);
    }

    /**
     * Goes to the parent's F_4, not the parent's a, so a and F_4 on this builder give the same
     * result for the same options.
     */
    @Override
    public final BaseRequestOptions a(BaseRequestOptions baseRequestOptions) {
        return (AppRequestBuilder) super.F_4(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions c_4() {
        return (AppRequestBuilder) super.H_3();
    }

    /**
     * clone, like c_4, calls the parent's H_3 rather than super.clone, so all three return
     * whatever H_3 produces, cast to this type.
     */
    @Override
    public final Object clone() {
        return
                (AppRequestBuilder) super.H_3();
    }

    @Override
    public final BaseRequestOptions d(Class decodeClass) {
        return
                (AppRequestBuilder) super.d(decodeClass);
    }

    @Override
    public final BaseRequestOptions e(Key signature) {
        return
                (AppRequestBuilder) super.e(signature);
    }

    /**
     * Stores the strategy as the Downsample.STRATEGY_OPTION value through v. Since v is final
     * here, the call lands in the override below, which casts once more.
     */
    @Override
    public final BaseRequestOptions f(
            DownsampleStrategy downsampleStrategy) {
        return
                (AppRequestBuilder)
                v(Downsample.STRATEGY_OPTION,
                        downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions g() {
        return (AppRequestBuilder)
                super.g();
    }

    /**
     * Sets the inherited field D to true and returns this same instance, with no super call and no
     * cast. Repeated calls leave D true.
     */
    @Override
    public final BaseRequestOptions j() {
        D = true;
        return this;
    }

    @Override
    public final BaseRequestOptions k() {
        return
                (AppRequestBuilder)
                super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return
                (AppRequestBuilder)
                super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return
                (AppRequestBuilder)
                super.m();
    }

    @Override
    public final BaseRequestOptions o(int width, int height) {
        return
                (AppRequestBuilder)
                super.o(width,
                        height);
    }

    @Override
    public final BaseRequestOptions p() {
        return
                (AppRequestBuilder)
                super.p();
    }

    @Override
    public final BaseRequestOptions q(Drawable drawable) {
        return
                (AppRequestBuilder)
                super.q(drawable);
    }

    @Override
    public final BaseRequestOptions r(Priority priority) {
        return
                (AppRequestBuilder)
                super.r(priority);
    }

    @Override
    public final BaseRequestOptions v(Option theOption,
                                                       Object theValue) {
        return (AppRequestBuilder)
                super.v(theOption,
                        theValue);
    }

    @Override
    public final BaseRequestOptions w(DiskCacheStrategy diskCacheStrategy) {
        return
                (AppRequestBuilder)
                super.w(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions x() {
        return (AppRequestBuilder)
                super.x();
    }

    @Override
    public final BaseRequestOptions y(Resources.Theme theme) {
        return
                (AppRequestBuilder)
                super.y(theme);
    }


    /**
     * Passes all four arguments straight to the parent constructor; this class declares no fields,
     * so that is the whole of construction.
     */
    public AppRequestBuilder(Glide glide,
                             RequestManager requestManager,
                             Class transcodeClass,
                             Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
