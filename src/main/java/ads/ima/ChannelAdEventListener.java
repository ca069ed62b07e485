package ads.ima;

import ad.AdUrlFlowFunction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine a house video ad launches on request: it loads the ad's URLs for its asset id and hands
 * the picked URL, or the failure, to AdStateCollector, which plays it or reports the error.
 */
public final class ChannelAdEventListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoAd videoAd;
    public final Function1<Object, Object> listener;
    public int label;

    public ChannelAdEventListener(VideoAd videoAd, Function1<Object, Object> listener, Continuation completion) {
        super(2, completion);
        this.videoAd = videoAd;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChannelAdEventListener(videoAd, listener, completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((ChannelAdEventListener) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object done = new AdUrlFlowFunction(videoAd.apiProxy, videoAd.adData)
                    .invoke(new AdStateCollector(0, videoAd, listener), this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
