/*
 * The coroutine body that ends playback once buffering has run too long. When resumed, it stops
 * the player, logs the timeout and, if an error listener is set, reports error (-110, 701,
 * "buffering timeout") to it. The body has no suspension points, so once started it runs straight
 * through.
 */
package app.player4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BufferingTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiTVPlayer player;

    public BufferingTimeoutCoroutine(LiTVPlayer liTVPlayer, Continuation continuation) {
        super(2, continuation);
        this.player = liTVPlayer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance bound to the same player, as the coroutine machinery
        // requires.
        return new BufferingTimeoutCoroutine(this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates the instance, runs its body directly and returns Unit.
        BufferingTimeoutCoroutine bufferingTimeoutCoroutine = (BufferingTimeoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bufferingTimeoutCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything happens to the
        // player.
        ResultKt.throwOnFailure(obj);
        this.player.stop();
        Log.error(LiTVPlayer.logcatTagOf(this.player), "BufferingStartTimeout onTimeout()");
        Function3 function3 = this.player.onErrorListener;
        if (function3 != null) {
            // 701 is the same info code that PlayerEventListener.onInfo handles when it starts
            // this timeout.
            function3.invoke(-110, 701, "buffering timeout");
        }
        return Unit.INSTANCE;
    }
}
