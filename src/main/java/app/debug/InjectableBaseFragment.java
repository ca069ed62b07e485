/*
 * Wraps the fragment's context in a ComponentContextWrapper and injects the debug panel's
 * dependencies once, on the first attach. Both onAttach overloads call ensureContext3 before
 * inject, so the wrapper exists before anything reads getContext. inject fills
 * systemNotificationRepo and liTVConfig from the AppDelegate behind generatedComponent. It works
 * only when this object is a DebugPanelFragment, since the cast throws otherwise.
 */
package app.debug;

import annotations.CommonUtils;

import app.reflect.JavaTypeUtils;

import app.ui.BaseFragment;
import app.core.AppDelegate;
import app.core.AppComponent;
import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

public abstract class InjectableBaseFragment extends BaseFragment {
   public boolean contextReady;
   public ComponentContextWrapper componentContext;
   /**
    * Guards inject so a second onAttach does not rebuild the dependencies.
    */
   public boolean injected3 = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext3();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      if (wrapper != null) {
         // Attaching to an activity other than the one inside the existing wrapper fails
         // checkState; the first attach, with no wrapper yet, always passes.
         if (ComponentContextUtils.unwrap(wrapper) != activity) {
            sameActivity = false;
         } else {
            sameActivity = true;
         }
      } else {
         sameActivity = true;
      }

      JavaTypeUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext3();
      this.inject();
   }

   @Override
   public final void inject() {
      if (!this.injected3) {
         this.injected3 = true;
         DebugObserver injector = (DebugObserver)this.generatedComponent();
         BaseFragment fragment = (DebugPanelFragment)this;
         AppDelegate delegate = (AppDelegate)injector;
         fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(delegate.appComponent);
         fragment.liTVConfig = (ILiTVConfig)delegate.appModule.configProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when the base fragment has no context and contextReady is false;
      // otherwise it returns the cached wrapper, built on demand.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContext3();
         return this.componentContext;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the returned inflater see a wrapper bound to this fragment rather
      // than the plain inflater context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   public final void ensureContext3() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         // contextReady is computed once, together with the wrapper, from the base context at that
         // moment, and is not refreshed on later attaches.
         this.contextReady = CommonUtils.isFragmentContextFixDisabled(super.getContext());
      }
   }
}
