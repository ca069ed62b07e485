/*
 * Shows ad logs as timestamped, numbered lines in a half-height scrolling text view laid over the
 * player container. createDebugView builds the view and registers a DebugViewListener, so the view
 * is put back whenever it is removed. onLog2 and logElementConfig format a line and hand it to
 * appendLine, which reattaches the view if needed and appends the text. removeDebugView
 * unregisters the listener before removing the view, so the removal is not undone. It then clears
 * the view fields, so text is dropped until createDebugView runs again.
 */
package app.adlog;

import app.ads2.Ad2;
import app.ads2.AdRules;
import app.layout.filter.PlayerError;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.lib.utils.Log;

import com.normedex.tyt.mobile.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class DebugLogView extends AdLogObserver {
   /**
    * The player view the log is drawn over. The constructor assigns a LiAdsPlayerView to it, so
    * that type must be a ConstraintLayout.
    */
   public ConstraintLayout container;
   /**
    * Line counter, incremented before each line is formatted, so the first line is numbered
    * 000001.
    */
   public int logCount;
   public TextView logView;
   public final DebugViewListener hierarchyListener;
   public ScrollView scrollView;
   /**
    * Month/day with 24-hour time and no year.
    */
   public final SimpleDateFormat timeFormat;

   public DebugLogView(LiAdsPlayerView container) {
      SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.TAIWAN);
      this.container = container;
      this.timeFormat = format;
      new ScrollingMovementMethod();
      this.hierarchyListener = new DebugViewListener(this);
   }

   @Override
   public final void onLog2(AdLog log) {
      Ad2 ad = log.adObj;
      PlayerError cData = log.adLogCData;
      // Pads the event message on the right to 20 characters so the detail columns line up; a null
      // message prints as "null".
      String type = String.format("%-20s", Arrays.copyOf(new Object[]{"" + cData.message}, 1));
      String prefix;
      // If getPartObjType throws, the line is still written, only without the 【type】 prefix.
      try {
         prefix = "【" + ad.getPartObjType() + "】";
      } catch (Exception e) {
         e.printStackTrace();
         prefix = "";
      }

      String detail;
      // Errors add the error code and message after the title and ids; other events show only
      // title, ad_id and ad_clip.
      if (cData instanceof AdError2) {
         StringBuilder builder = new StringBuilder();
         builder.append("title = [").append(ad.getTitle()).append("]");
         builder.append(", ad_id = [").append(ad.getUnitId()).append("]");
         builder.append(", ad_clip = [").append(ad.getSpaceId()).append("]");
         builder.append(", error = [").append(((AdError2)cData).adErrorCode).append(", ");
         builder.append(((AdError2)cData).msg).append("]");
         detail = builder.toString();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("title = [").append(ad.getTitle()).append("]");
         builder.append(", ad_id = [").append(ad.getUnitId()).append("]");
         builder.append(", ad_clip = [").append(ad.getSpaceId()).append("]");
         detail = builder.toString();
      }

      StringBuilder line = new StringBuilder();
      line.append(prefix).append(" cdata = ");
      line.append(type).append(", ");
      line.append(detail);
      this.appendLine(line.toString());
   }

   public final void appendLine(String line) {
      // Zero-padded to six digits, so the 42nd line is numbered 000042. The counter advances even
      // when no text view exists, so numbering continues across gaps.
      String number = String.format("%06d", Arrays.copyOf(new Object[]{++this.logCount}, 1));
      String time = this.timeFormat.format(new Date());
      // Reattaching first makes the text land in a view that is back in the container if something
      // detached it.
      this.reattachScrollView();
      TextView textView = this.logView;
      if (textView != null) {
         textView.append("\n");
      }

      textView = this.logView;
      if (textView != null) {
         textView.append(time + " : <" + number + "> " + line);
      }

      textView = this.logView;
      // The follow-up work is posted to the scroll view's queue rather than run now; nothing is
      // posted when there is no scroll view.
      if (textView != null) {
         View scroll = this.scrollView;
         if (scroll == null) {
            return;
         }

         scroll.post(new androidx.browser.trusted.c_2(28, textView, scroll));
      }

   }

   /**
    * Writes one line describing an ad's rule settings, with getElementLimit labelled guarantee; a
    * null rule writes nothing.
    */
   public final void logElementConfig(AdRules ad) {
      if (ad != null) {
         String partObjType = ad.getPartObjType();
         ArrayList elementIds = ad.getElementIds();
         int ratio = ad.getPartobjRatio();
         int minInterval = ad.getMinInterval();
         int sampling = ad.getElementSampling();
         int filling = ad.getFilling();
         int guarantee = ad.getElementLimit();
         StringBuilder builder = new StringBuilder();
         builder.append("【");
         builder.append(partObjType);
         builder.append("】");
         builder.append(", elementIds = ").append(elementIds);
         builder.append(", partobj_ratio = ").append(ratio);
         builder.append(", min_interval = ").append(minInterval);
         builder.append(", element_sampling = ").append(sampling);
         builder.append(", filling = ").append(filling);
         builder.append(", guarantee = ").append(guarantee);
         String line = builder.toString();
         this.appendLine(line);
      }
   }

   /**
    * Acts only when the scroll view exists and has no parent, so repeated calls add it at most
    * once.
    */
   public final void reattachScrollView() {
      View scroll = (View)this.scrollView;
      if (scroll != null && scroll.getParent() == null) {
         ViewParent parent = scroll.getParent();
         StringBuilder builder = new StringBuilder();
         builder.append("reAddScrollView scrollView : ");
         builder.append(scroll).append(", parent : ");
         builder.append(parent);
         Log.info("AdLogDebugView", builder.toString());

         try {
            ViewParent oldParent = scroll.getParent();
            if (oldParent != null) {
               ((ViewGroup)oldParent).removeView(scroll);
            }
         } catch (Exception e) {
         }

         // full width, bottom half of the container
         ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, 0);
         // 0 here is ConstraintLayout's parent id, pinning the left, right and bottom edges to the
         // container; the zero height lets matchConstraintPercentHeight 0.5 take effect.
         params.leftToLeft = 0;
         params.rightToRight = 0;
         params.bottomToBottom = 0;
         params.matchConstraintPercentHeight = 0.5F;
         ViewGroup layout = (ViewGroup)this.container;
         // Without a container the view stays detached, and lines still go into the detached text
         // view.
         if (layout != null) {
            layout.addView(scroll, params);
         }
      }

   }

   /**
    * Puts the debug log, a scrolling text view over the lower half of the player, into the
    * container, and has it put back whenever something removes it.
    */
   public final void createDebugView() {
      ConstraintLayout layout = this.container;
      // Does nothing without a container or when a view already exists, so repeated calls build
      // only one view.
      if (layout == null || this.scrollView != null) {
         return;
      }

      ScrollView scroll = new ScrollView(layout.getContext());
      // This fixed id is how DebugViewListener and removeDebugView recognise the view.
      scroll.setId(R.id.adDebugView);
      // Half-transparent black behind white 10sp text.
      scroll.setBackgroundColor(0x80000000);
      TextView text = new TextView(layout.getContext());
      text.setTextColor(0xFFFFFFFF);
      text.setTextSize(10.0F);
      scroll.addView(text);
      this.scrollView = scroll;
      this.logView = text;
      reattachScrollView();
      // Registered last; from now on, any removal of the view from the container calls
      // reattachScrollView to add it back.
      layout.setOnHierarchyChangeListener(this.hierarchyListener);
   }

   public final void removeDebugView() {
      ConstraintLayout layout = this.container;
      if (layout != null) {
         // Unregister first, or removing the view below would fire the listener and add it
         // straight back.
         layout.setOnHierarchyChangeListener((ViewGroup.OnHierarchyChangeListener)null);
      }

      ConstraintLayout parent = this.container;
      View debugView;
      if (parent == null) {
         debugView = null;
      } else {
         // Looks the view up by id in the container, which finds it even if the scrollView field
         // no longer points to it.
         debugView = (ScrollView)parent.findViewById(R.id.adDebugView);
      }

      Log.error("AdLogDebugView", "removeDebugView findDebugView = " + debugView + ", parent = " + parent + ", ");
      if (debugView != null) {
         parent = this.container;
         if (parent != null) {
            parent.removeView(debugView);
         }

         Log.info("AdLogDebugView", "removeDebugView finish");
         debugView.setVisibility(View.GONE);
      }

      // If the scroll view is null or already detached, the cast target is null and the exception
      // is caught, so the field clearing below still runs.
      try {
         View scroll = this.scrollView;
         ((ViewGroup)(scroll != null ? scroll.getParent() : null)).removeView((View)this.scrollView);
      } catch (Exception e) {
         com.bumptech.glide.l_2.f("removeDebugView exception ", e.getMessage(), "AdLogDebugView");
      }

      // Clearing both fields makes appendLine drop text and lets createDebugView build a fresh
      // view next time.
      this.scrollView = (ScrollView)null;
      this.logView = (TextView)null;
   }
}
