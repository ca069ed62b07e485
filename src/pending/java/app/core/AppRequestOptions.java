/*
 * Glide request options subclass paired with AppRequestBuilder: nearly every override calls a
 * parent method and casts the result to AppRequestOptions, so chained option calls keep this type.
 * j instead sets the field D directly. applyFrom is the entry AppRequestManager.g uses to turn
 * other RequestOptions into this type, and h fixes the decode format.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.image.Downsample;
import app.image.DownsampleStrategy;
import app.image.Transformation;
import app.key.Key;
import app.load.DecodeFormat;
import app.load.DiskCacheStrategy;
import app.load.Option;
import app.request.BaseRequestOptions;
import app.request.RequestOptions;

import com.bumptech.glide.Priority;

/**
 * Request options whose overrides return this type.
 */
public final class AppRequestOptions extends RequestOptions {
    /**
     * Like the builder's B, this goes through the inherited z with true rather than super.B. The
     * cast throws if z returns another type.
     */
    @Override
    public final BaseRequestOptions B(Transformation transformation) {
        return (AppRequestOptions)
                z(transformation, true);
    }

    @Override
    public final BaseRequestOptions D() {
        return (AppRequestOptions)
                super.D();
    }

    /**
     * Applies other onto this instance through the parent's a and returns the result cast back.
     * AppRequestManager calls it on a fresh instance to convert options of another class.
     */
    public final AppRequestOptions applyFrom(RequestOptions other) {
        return (AppRequestOptions)
                super.a(other);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        return (AppRequestOptions)
                super.a(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (AppRequestOptions)
                super.b();
    }

    @Override
    public final BaseRequestOptions c_4() {
        return (AppRequestOptions)
                super.c_4();
    }

    /**
     * clone and c_4 both return the parent's c_4 result cast to this type, so clone here calls the
     * parent's c_4, not super.clone.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions)
                super.c_4();
    }

    @Override
    public final BaseRequestOptions d(Class clazz) {
        return (AppRequestOptions)
                super.d(clazz);
    }

    @Override
    public final BaseRequestOptions e(Key key) {
        return (AppRequestOptions)
                super.e(key);
    }

    @Override
    public final BaseRequestOptions f(
            DownsampleStrategy downsampleStrategy) {
        // Records the strategy as the Downsample.STRATEGY_OPTION value through this class's final
        // v, which applies the cast a second time.
        return (AppRequestOptions)
                v(Downsample.STRATEGY_OPTION,
                        downsampleStrategy);
    }

    // Always requests ARGB_8888, whatever format is passed.
    @Override
    public final BaseRequestOptions h(
            DecodeFormat decodeFormat) {
        return (AppRequestOptions)
                super.h(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public final BaseRequestOptions j() {
        // Sets the inherited field D to true and returns this instance; it is the only override
        // here with no cast and no super call.
        D = true;
        return this;
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppRequestOptions)
                super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (AppRequestOptions)
                super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (AppRequestOptions)
                super.m();
    }

    @Override
    public final BaseRequestOptions o(int i, int j) {
        return (AppRequestOptions)
                super.o(i, j);
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestOptions)
                super.p();
    }

    @Override
    public final BaseRequestOptions q(Drawable drawable) {
        return (AppRequestOptions)
                super.q(drawable);
    }

    @Override
    public final BaseRequestOptions r(Priority priority) {
        return (AppRequestOptions)
                super.r(priority);
    }

    @Override
    public final BaseRequestOptions v(Option theOption,
                                                   Object obj) {
        return (AppRequestOptions)
                super.v(theOption,
                        obj);
    }

    @Override
    public final BaseRequestOptions w(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions)
                super.w(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions x() {
        return (AppRequestOptions)
                super.x();
    }

    @Override
    public final BaseRequestOptions y(Resources.Theme theme) {
        return (AppRequestOptions)
                super.y(theme);
    }
}
