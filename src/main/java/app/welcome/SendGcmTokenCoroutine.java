/*
 * Coroutine body that asks FirebaseMessaging for the current registration token and attaches an
 * FcmTokenListener bound to the fragment, so the token is handled when the task finishes rather
 * than awaited here. It never returns COROUTINE_SUSPENDED and gives Unit whether or not the
 * request could be started; an exception while starting the request is logged and swallowed.
 */
package app.welcome;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class SendGcmTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelcomeFragment fragment;


    public SendGcmTokenCoroutine(WelcomeFragment welcomeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = welcomeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new SendGcmTokenCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built for each call so every run gets its own continuation; the
        // body's return value is ignored and Unit is returned.
        SendGcmTokenCoroutine coroutine = (SendGcmTokenCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override

    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any token request is made.
        ResultKt.throwOnFailure(obj);
        try {
            Task<String> token = FirebaseMessaging.getInstance().getToken();

            final WelcomeFragment welcomeFragment = this.fragment;
            token.addOnCompleteListener(new FcmTokenListener(welcomeFragment));
        } catch (Exception e) {
            com.bumptech.glide.l_2.f("sendGCMToken exception ", e.getMessage(), "Welcome");
        }
        return Unit.INSTANCE;
    }
}
