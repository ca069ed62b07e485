/*
 * Gives the VOD player fragment a component-aware context and fills in its dependencies. Both
 * onAttach overloads first make sure a ComponentContextWrapper exists and then call inject, which
 * casts the generated component to the app delegate and assigns the fragment's fields, including a
 * ProgramRepository built from newly created use cases. getContext hands out the wrapper rather
 * than the raw host context, and onGetLayoutInflater clones the inflater with its own wrapper so
 * inflated views see the component context too.
 */
package app.vod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import annotations.CommonUtils;

import app.asset.AssetIdBuilder;
import app.bookmark.BookmarkRepository;
import app.core.AppComponent;
import app.core.AppDelegate;
import app.core.AppModule;
import app.core.FeatureFlagProvider;
import app.network.ErrorMapper;
import app.player.PlayerFragment;
import app.player4.ProgramRepository;
import app.reflect.JavaTypeUtils;
import app.usecase.M3u8ResolutionUseCase;
import app.usecase.MultiArgFetcher;
import app.usecase.TytPrefUtils;

import com.normedex.lib.api.ILiTVConfig;

import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;

public abstract class BaseInjectedFragment extends PlayerFragment {
    public ComponentContextWrapper componentContext;
    public boolean contextAttached;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        boolean z = true;
        // The check fails only when a wrapper already exists and wraps a different activity; a
        // first attach, or a repeat with the same activity, passes.
        if (componentContextWrapper != null && ComponentContextUtils.unwrap(componentContextWrapper) != activity) {
            z = false;
        }
        JavaTypeUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    // Field injection from the generated component, performed once.
    @Override
    public final void inject() {
        // Both onAttach overloads reach here, so this flag turns later calls into no-ops and the
        // fields are assigned at most once per instance.
        if (!this.injected) {
            this.injected = true;

            // These casts require the generated component to be an AppDelegate that also
            // implements VodListener, and this instance to be a VodFragment; otherwise a
            // ClassCastException is thrown.
            VodListener generatedInjector = (VodListener) generatedComponent();
            VodFragment fragment = (VodFragment) this;
            AppDelegate appDelegate = (AppDelegate) generatedInjector;
            AppComponent appModule = appDelegate.appComponent;
            fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(appModule);
            fragment.liTVConfig = (ILiTVConfig) appDelegate.appModule.configProvider.get();
            fragment.firebaseBridge = FeatureFlagProvider.provideFragmentHelper(appDelegate.featureFlags);
            fragment.comScoreHelper = appDelegate.featureFlags.provideActivityHelper();
            fragment.tytPrefUtils = appModule.createEnvironment();
            fragment.bookmarkRepository = appModule.createBookmarkUseCase();
            M3u8ResolutionUseCase m3u8ResolutionUseCase = appModule.createM3u8UseCase();
            AppModule appComponent = appModule.module;
            ILiTVConfig config = (ILiTVConfig) appComponent.configProvider.get();
            AssetIdBuilder assetIdBuilder = (AssetIdBuilder) appComponent.ruleProvider.get();
            // createBookmarkUseCase is called again for the repository instead of reusing the
            // fragment's bookmarkRepository field set above.
            BookmarkRepository bookmarkRepository = appModule.createBookmarkUseCase();
            MultiArgFetcher multiArgFetcher = appModule.createUrlUseCase();
            ErrorMapper errorMapper = appModule.createPrefs();
            TytPrefUtils tytPrefUtils = appModule.createEnvironment();
            fragment.programRepository = new ProgramRepository(m3u8ResolutionUseCase, config, bookmarkRepository, multiArgFetcher, errorMapper, tytPrefUtils);
        }
    }

    public final void ensureComponentContext() {
        // The wrapper is built from the host context only on the first call and is kept for all
        // later calls.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);

            this.contextAttached = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the host context is null and contextAttached is false; in every
        // other case the wrapper is created if needed and returned.
        if (super.getContext() != null || this.contextAttached) {
            ensureComponentContext();
        } else {
            return null;
        }
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
