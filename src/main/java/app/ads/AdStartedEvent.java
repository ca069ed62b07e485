package app.ads;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The app-wide event bus: what is sent goes to every collector of events; the latest events are
 * kept for a collector that is slow.
 */
public final class AdStartedEvent {
    public static volatile AdStartedEvent instance;

    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    public void send(Object event) {
        events.tryEmit(event);
    }
}
