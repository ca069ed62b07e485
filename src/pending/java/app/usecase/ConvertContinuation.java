package app.usecase;

import coroutines.Continuation;
import data.urls.PingApiImpl;
import suspend.SuspendLambdaWithContextBase;

import java.io.UnsupportedEncodingException;

/**
 * Suspension state for fetchUrls. It keeps three string arguments and the ping API across
 * resumptions.
 */
public final class ConvertContinuation extends SuspendLambdaWithContextBase {
    public final PlaybackUrlsUseCase useCase;
    public int label;
    public PlaybackUrlsUseCase owner;
    public String first;
    public String second;
    public String third;
    public PingApiImpl pingApi;
    public Object result;

    public ConvertContinuation(PlaybackUrlsUseCase playbackUrlsUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = playbackUrlsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws UnsupportedEncodingException {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchUrls with this object as continuation so it resumes from the saved label
        // and fields.
        return this.useCase.fetchUrls((String) null, (String) null, (String) null, this);
    }
}
