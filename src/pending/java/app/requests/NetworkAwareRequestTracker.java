/*
 * Each role gives primary, secondary and flag its own meaning. For the getInstance connectivity
 * singleton, primary is a listener set, secondary the NetworkCallbackMonitor and flag whether its
 * callback is registered; register and unregister keep that registration in step with whether
 * listeners exist. For request tracking, primary weakly holds all requests, secondary holds
 * requests waiting for a resume and flag means paused. For equivalence, the two fields are
 * callable descriptors handed to the type-parameter comparison.
 */
package app.requests;

import app.connectivity.NetworkCallbackMonitor;
import app.descriptors.CallableDescriptor;
import app.descriptors.ClassifierDescriptor;
import app.descriptors.TypeParameterDescriptor;
import app.intrinsics.Intrinsics;
import app.lambdas.ContextSupplier;
import app.request.Request;
import app.resolve.DescriptorContext;
import app.resolve.DescriptorEquivalence;
import app.support.ConnectivityManagerProvider;
import app.support.ListUtils;
import app.suppliers.MemoizingSupplier;
import app.typechecker.EquivalenceChecker;
import app.types2.TypeConstructor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One class serving three roles, chosen by {@link #variant}:
 * 0 = connectivity monitor, 1 = request tracker, 2 = type constructor equivalence.
 */
public final class NetworkAwareRequestTracker implements EquivalenceChecker {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile NetworkAwareRequestTracker instance;

    public final int variant;

    public final Object primary;

    public final Object secondary;

    public boolean flag;

    public NetworkAwareRequestTracker(CallableDescriptor secondary, CallableDescriptor primary, boolean flag) {
        variant = 2;
        this.flag = flag;
        this.secondary = secondary;
        this.primary = primary;
    }

    public NetworkAwareRequestTracker() {
        variant = 1;
        primary = Collections.newSetFromMap(new WeakHashMap());
        secondary = new HashSet();
    }

    public NetworkAwareRequestTracker(Context context) {
        variant = 0;
        primary = new HashSet();
        ContextSupplier supplier = new ContextSupplier(this, context, 16);
        MemoizingSupplier memoizingSupplier = new MemoizingSupplier(supplier);
        ConnectivityListener listener = new ConnectivityListener(this);
        secondary = new NetworkCallbackMonitor(memoizingSupplier, listener);
    }

    public static NetworkAwareRequestTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkAwareRequestTracker.class) {
                if (instance == null) {
                    // Built from the application context so the singleton does not keep an
                    // Activity alive.
                    instance = new NetworkAwareRequestTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public final boolean areEqual(TypeConstructor left, TypeConstructor right) {
        boolean flag = this.flag;
        CallableDescriptor secondary = (CallableDescriptor) this.secondary;
        CallableDescriptor primary = (CallableDescriptor) this.primary;
        boolean equal;
        // Identical constructors are equal at once; otherwise only two type-parameter descriptors
        // can match, judged by DescriptorEquivalence with flag and a context of the two stored
        // descriptors; any other mix of declarations is unequal.
        if (Intrinsics.areEqual(left, right)) {
            equal = true;
        } else {
            ClassifierDescriptor leftDescriptor = left.getDeclarationDescriptor();
            ClassifierDescriptor rightDescriptor = right.getDeclarationDescriptor();
            equal = leftDescriptor instanceof TypeParameterDescriptor && rightDescriptor instanceof TypeParameterDescriptor
                    ? DescriptorEquivalence.INSTANCE.areTypeParametersEquivalent((TypeParameterDescriptor) leftDescriptor,
                            (TypeParameterDescriptor) rightDescriptor, flag, new DescriptorContext(secondary, primary))
                    : false;
        }
        return equal;
    }

    /**
     * Request-tracker use: removes the request from both the tracked and pending sets and clears
     * it if it was in either. Returns true for a null request or a found one; a request in neither
     * set is left uncleared and yields false.
     */
    public final boolean clearAndRemove(Request request) {
        boolean removed = true;
        if (request != null) {
            boolean removedFromRequests = ((Set) this.primary).remove(request);
            // Both removals always happen, since the first one is stored before this test runs.
            if (!((Set) this.secondary).remove(request) && !removedFromRequests) {
                removed = false;
            }
            if (removed) {
                request.clear();
            }
        }
        return removed;
    }

    /** Starts listening for default network changes once there is at least one listener. */
    public final void register() {
        // Nothing happens while already registered or with no listeners. The current active
        // network seeds isConnected before any callback arrives.
        if (!this.flag && !((Set) this.primary).isEmpty()) {
            NetworkCallbackMonitor monitor = (NetworkCallbackMonitor) this.secondary;
            Object provider = monitor.connectivityManagerProvider;
            Network activeNetwork = ((ConnectivityManager) ((ConnectivityManagerProvider) provider).get()).getActiveNetwork();
            boolean registered = false;
            monitor.isConnected = activeNetwork != null;
            try {
                ((ConnectivityManager) ((ConnectivityManagerProvider) provider).get())
                        .registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) monitor.networkCallback);
                registered = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }
            // flag stays false when registration throws, so a later register call retries.
            this.flag = registered;
        }
    }

    /** Stops listening for network changes once no listeners are left. */
    public final void unregister() {
        // Only a callback that was actually registered is removed, and only once the last listener
        // is gone.
        if (this.flag && ((Set) this.primary).isEmpty()) {
            NetworkCallbackMonitor monitor = (NetworkCallbackMonitor) this.secondary;
            ((ConnectivityManager) ((ConnectivityManagerProvider) monitor.connectivityManagerProvider).get())
                    .unregisterNetworkCallback((ConnectivityManager.NetworkCallback) monitor.networkCallback);
            this.flag = false;
        }
    }

    public final void restartRequests() {
        for (Request request : (ArrayList<Request>) ListUtils.getSnapshot((Set) this.primary)) {
            // Finished or already cleared requests are left alone; the rest are cleared and, while
            // paused, parked in the pending set for resumeRequests, otherwise started again right
            // away.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (this.flag) {
                    ((Set) this.secondary).add(request);
                } else {
                    request.begin();
                }
            }
        }
    }

    public final void resumeRequests() {
        // The pending set is emptied after the loop, which begins every tracked request that is
        // neither complete nor running.
        this.flag = false;
        for (Request request : (ArrayList<Request>) ListUtils.getSnapshot((Set) this.primary)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((Set) this.secondary).clear();
    }

    @Override
    public final String toString() {
        // Only the request tracker reports its count and paused state; the other roles use the
        // plain Object text.
        switch (variant) {
            case 1:
                return super.toString() + "{numRequests=" + ((Set) this.primary).size() + ", isPaused=" + this.flag + "}";
            default:
                return super.toString();
        }
    }
}
