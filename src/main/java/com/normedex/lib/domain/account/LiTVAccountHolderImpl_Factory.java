package com.normedex.lib.domain.account;

import android.content.Context;

import o3.c_2;

import p3.a;

public final class LiTVAccountHolderImpl_Factory implements c_2 {
    private final a contextProvider;

    public LiTVAccountHolderImpl_Factory(a provider) {
        this.contextProvider = provider;
    }

    public static LiTVAccountHolderImpl_Factory create(a provider) {
        return new LiTVAccountHolderImpl_Factory(provider);
    }

    public static LiTVAccountHolderImpl newInstance(Context context) {
        return new LiTVAccountHolderImpl(context);
    }

    /**
     * Builds a new holder on every call. The provider must yield a Context, or the cast throws.
     */
    @Override
    public LiTVAccountHolderImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
