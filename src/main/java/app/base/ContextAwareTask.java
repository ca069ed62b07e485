package app.base;

import app.ads.AdUtils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Subclasses override only the hooks they need; the base versions do nothing.
 */
public abstract class ContextAwareTask extends AdUtils {

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void prepareContext(Context pluginContext, GlideBuilder pluginResources) {}

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void release(){}

}
