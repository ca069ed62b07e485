package app.base;

import app.ads.AdUtils;

import android.content.Context;

import com.bumptech.glide.i_2;

/**
 * Subclasses override only the hooks they need; the base versions do nothing.
 */
public abstract class ContextAwareTask extends AdUtils {

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void prepareContext(Context pluginContext, i_2 pluginResources) {}

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void release(){}

}
