package app.player5;

import app.coroutine.CoroutineExceptionHandler;
import app.coroutine.base.AbstractCoroutineContextElement;
import app.coroutine.base.CoroutineContext;
import app.coroutine.base.CoroutineElementKey;

import com.bumptech.glide.l_2;

public final class ChannelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The failure is swallowed here: only the exception's message, which may be null, is passed
     * on, and no stack trace is printed.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        l_2.f("exception ", exception.getMessage(), "ChannelPlayerView");
    }

    public ChannelExceptionHandler(CoroutineElementKey coroutinecontextelementkey) {
        super(coroutinecontextelementkey);
    }
}
