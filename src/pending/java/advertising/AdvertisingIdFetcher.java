package advertising;

import kotlin.ResultKt;

import Q4.C_2;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import q3.v_2;

import s3.e_2;

import u3.i_2;

/**
 * Suspend block that reads the Google Play Services advertising ID.
 * Returns null if the ID cannot be read.
 */
public final class AdvertisingIdFetcher extends i_2 implements A3.c_2 {
    public final AppContextHolder contextHolder;

    public AdvertisingIdFetcher(AppContextHolder contextHolder, e_2 continuation) {
        super(2, continuation);
        this.contextHolder = contextHolder;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new AdvertisingIdFetcher(contextHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a fresh instance from create, so no state carries over between
        // runs.
        return ((AdvertisingIdFetcher) create((C_2) scope, (e_2) continuation)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a suspended = t3.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdvertisingResult advertisingResult;
        // The library call blocks, so this block has to run off the main thread.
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
