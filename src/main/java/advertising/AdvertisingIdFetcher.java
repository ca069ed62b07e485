/*
 * Coroutine body that asks Google Play Services for the advertising ID info, using the context
 * held by an AppContextHolder, and wraps the answer in an AdvertisingResult. create builds a fresh
 * instance with the same holder, bound to the given continuation. invoke then runs that instance's
 * invokeSuspend with Unit. The lookup happens in one step with no suspension point, so the value
 * is returned directly to the caller.
 */
package advertising;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that reads the Google Play Services advertising ID.
 * Returns null if the ID cannot be read.
 */
public final class AdvertisingIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppContextHolder contextHolder;

    public AdvertisingIdFetcher(AppContextHolder contextHolder, Continuation continuation) {
        // Arity 2 matches Function2: the block receives the coroutine scope and the continuation.
        super(2, continuation);
        this.contextHolder = contextHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdvertisingIdFetcher(contextHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdvertisingIdFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before the lookup starts.
        ResultKt.throwOnFailure(result);
        AdvertisingResult advertisingResult;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.contextHolder.context);
            advertisingResult = new AdvertisingResult(info);
        } catch (Exception e) {
            e.printStackTrace();
            advertisingResult = null;
        }

        return advertisingResult;
    }
}
