/*
 * Dagger factory that builds a new LiTVAccountHolderImpl on each get, using the Context its
 * provider returns at that moment.
 */
package com.normedex.lib.domain.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiTVAccountHolderImpl_Factory implements Factory {
    private final Provider contextProvider;

    public LiTVAccountHolderImpl_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    public static LiTVAccountHolderImpl_Factory create(Provider provider) {
        return new LiTVAccountHolderImpl_Factory(provider);
    }

    public static LiTVAccountHolderImpl newInstance(Context context) {
        return new LiTVAccountHolderImpl(context);
    }

    @Override
    public LiTVAccountHolderImpl get() {
        // The raw provider is cast to Context, so a provider yielding another type fails with
        // ClassCastException here.
        return newInstance((Context) this.contextProvider.get());
    }
}
