/*
 * Holds the suspension state for FilterApiImpl.fetchFilteredPage, keeping the api, request
 * parameters, player controller and index across a suspension point. invokeSuspend saves the
 * resumed value and calls fetchFilteredPage again with this object, passing only nulls and zeros
 * as the ordinary arguments.
 */
package app.layout.filter;

import api.filter.PlayerController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;

public final class LoadPageContinuation extends ContinuationImpl {
    public FilterApiImpl api;
    public HashMap params;
    public PlayerController controller;
    public int index;
    public Object result;
    public int label;
    public final FilterApiImpl owner;

    public LoadPageContinuation(FilterApiImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        label |= Integer.MIN_VALUE;
        return owner.fetchFilteredPage(null, 0, 0, null, this);
    }
}
