/*
 * Resettable element that exposes its annotations and looks one up by an AdErrorResult.
 */
package app.meta;

import ads.AdErrorResult;

import java.util.Collection;

public interface Annotatable extends ChannelLineupUpdateContinuation {
    void resetState();

    Declaration findAnnotation(AdErrorResult adErrorResult);

    Collection getAnnotations();
}
