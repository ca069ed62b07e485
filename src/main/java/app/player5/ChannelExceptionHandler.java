/*
 * Coroutine exception handler that only hands the failure's message, with the tag
 * "ChannelPlayerView", to l_2.f, and the exception is not rethrown. The caller picks the context
 * key it registers under.
 */
package app.player5;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import com.bumptech.glide.l_2;

public final class ChannelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        l_2.f("exception ", exception.getMessage(), "ChannelPlayerView");
    }

    public ChannelExceptionHandler(CoroutineContext.Key coroutinecontextelementkey) {
        super(coroutinecontextelementkey);
    }
}
