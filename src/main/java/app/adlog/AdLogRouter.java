/*
 * Delivers ad log events to their handlers. Kind 0 holds a list of AdLogObserver and passes each
 * onInit and onLog2 call to every entry in list order. Kind 1 treats the target as a main menu
 * layout, kind 2 as a search fragment, and any other kind as a sections adapter. Those kinds turn
 * click and impression events into callbacks or banner visibility changes. route, report and the
 * two dispatch overloads simply call onLog2 or onInit.
 */
package app.adlog;

import android.view.View;
import app.ads2.Ad2;
import callback.AdCallback;
import app.databinding.LayoutHolder;
import app.layout.filter.PlayerError;
import ads.instream.AdLogPayload;
import logic.LogicKt;
import app.epg.schedule.SectionsAdapter;
import app.search3.SearchFragment;
import app.search3.SearchResultHandler;
import app.ui.widget.AdLoader;

import android.content.Context;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutMainMenu;

import java.util.ArrayList;
import java.util.List;

// kind 0 fans out to a list of observers; other kinds forward to a single target
public final class AdLogRouter extends AdLogObserver {
   public final int kind;
   /**
    * Cast according to kind each time it is used: a List of observers for 0, LayoutMainMenu for 1,
    * SearchFragment for 2, SectionsAdapter otherwise. A target of the wrong type throws
    * ClassCastException on the first log.
    */
   public final Object target;
   // the observers of kind 0 (the target list), null for the other kinds
   public final List listeners;

   /**
    * For kind 0 the target list itself becomes listeners, so adding to either adds to both.
    */
   public AdLogRouter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
      this.listeners = kind == 0 ? (List) target : null;
   }

   /**
    * An empty fan-out router. Observers are added through listeners, which is the same list object
    * as target.
    */
   public AdLogRouter() {
      this.kind = 0;
      this.target = this.listeners = new ArrayList();
   }

   @Override
   public final void onInit(AdLogPayload payload) {
      // Only kind 0 forwards onInit; the other kinds ignore it.
      switch(this.kind) {
      case 0:
         for (AdLogObserver observer : (List<AdLogObserver>)this.target) {
            observer.onInit(payload);
         }
         return;
      default:
         return;
      }
   }

   @Override
   public final void onLog2(AdLog log) {
      AdEvent2 impression = AdEvent2.impression;
      AdEvent2 click = AdEvent2.click;
      Ad2 ad = log.adObj;
      PlayerError cData = log.adLogCData;
      switch(this.kind) {
      case 0:
         // Observers run in list order on the caller's thread; if one throws, the ones after it
         // are not called.
         for (AdLogObserver observer : (List<AdLogObserver>)this.target) {
            observer.onLog2(log);
         }

         return;
      case 1:
         Log.info("AcsBannerView", "onLog " + cData);
         // Only clicks matter here; the ad goes to the layout's banner click listener when one is
         // set.
         if (LogicKt.equalsNullSafe(cData, click)) {
            AdCallback listener = ((LayoutMainMenu)this.target).getBannerAdClickListener();
            if (listener != null) {
               listener.invoke(ad);
            }
         }
         return;
      case 2:
         // A click is handled by AdLoader with a SearchResultHandler of kind 6. An impression
         // shows the banner view and any AdError2 hides it; other events leave it unchanged.
         if (LogicKt.equalsNullSafe(cData, click)) {
            Context context = ((SearchFragment)this.target).requireContext();
            SearchFragment fragment = (SearchFragment)this.target;
            AdLoader.handleClick(context, ad, new SearchResultHandler(fragment, 6));
         } else if (LogicKt.equalsNullSafe(cData, impression)) {
            LayoutHolder binding = ((SearchFragment)this.target).binding;
            binding.bannerView.setVisibility(View.VISIBLE);
         } else if (cData instanceof AdError2) {
            LayoutHolder binding = ((SearchFragment)this.target).binding;
            binding.bannerView.setVisibility(View.GONE);
         }
         return;
      default:
         // A click invokes the adapter's adTitleProvider and an impression its adClickProvider,
         // each skipped when null; other events do nothing.
         if (LogicKt.equalsNullSafe(cData, click)) {
            AdCallback titleProvider = ((SectionsAdapter)this.target).adTitleProvider;
            if (titleProvider != null) {
               titleProvider.invoke(ad);
            }
         } else if (LogicKt.equalsNullSafe(cData, impression)) {
            AdCallback clickProvider = ((SectionsAdapter)this.target).adClickProvider;
            if (clickProvider != null) {
               clickProvider.invoke(ad);
            }
         }
         return;
      }

   }

   public final void route(AdLog log) {
      onLog2(log);
   }

   public final void report(AdLog log) {
      onLog2(log);
   }

   public final void dispatch(AdLog log) {
      onLog2(log);
   }

   public final void dispatch(AdLogPayload payload) {
      onInit(payload);
   }

   /**
    * Removing and then re-adding puts the observer last, so it runs after the others; an observer
    * not yet in the list is simply appended.
    */
   public final void moveListenerToEnd(AdLogObserver observer) {
      ((List)this.target).remove(observer);
      ((List)this.target).add(observer);
   }
}
