/*
 * Handles the debug panel's menu clicks and the results of its environment-switch coroutines, with
 * actionType choosing which role an instance plays. Type 0 receives a clicked view and reads the
 * DebugMenuItem that MenuItemAdapter stored in its tag. It then dispatches on that item's ordinal
 * to flip switch icons, open the device-info or sleep screens, share the Firebase id or token
 * saved by FirebaseInfoListener, replace the stored EPG hash, or turn debug mode off. Types 1 to 3
 * are built on the click path and handed to coroutines launched in DebugViewModel's scope. They
 * turn a DeviceEnvUseCase.Result into a notice, or into a toast followed by killing the process.
 */
package app.debug;

import annotations.CommonUtils;

import app.reflect.JavaTypeUtils;

import text.StringBuilders;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.image.IllegalStateError;

import app.ui.BaseActivity;
import app.ui.EnvironmentLabelTask;

import launcher.CoroutineLauncher;

import callback.AdCallback;

import kotlin.Unit;
import debugstore.DebugListener;
import debugstore.DebugListenerImpl;
import message.NoticeBar;
import kotlin.random.Random;
import devenv.AllAdsCompletedEvent;
import devenv.ChannelScheduleAdapter;
import devenv.DeviceEnvUseCase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.debug.DebugConfig;
import com.normedex.tyt.mobile.ui.MainActivity;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

/**
 * One class serves as both click listener and coroutine result receiver. The value passed to
 * invoke must match the type chosen at construction, a View for 0 and a DeviceEnvUseCase.Result
 * otherwise, or the cast throws.
 */
public final class DebugMenuAction implements AdCallback {
   /**
    * 0 means click handling; 1, 2 and 3 mean result handling, and any other value also falls into
    * the result branch.
    */
   public final int actionType;
   /**
    * Fragment whose activity, view, view model and saved Firebase strings the branches read.
    */
   public final DebugPanelFragment fragment;

   public DebugMenuAction(DebugPanelFragment fragment, int actionType) {
      this.actionType = actionType;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // The two result constants compared below: B leads to the toast and process kill, A to the
      // mac-not-found notice.
      AllAdsCompletedEvent success = AllAdsCompletedEvent.B;
      AllAdsCompletedEvent macNotFound = AllAdsCompletedEvent.A;
      Unit unit = Unit.INSTANCE;
      int actionType = this.actionType;
      DebugPanelFragment fragment = this.fragment;
      DeviceEnvUseCase.Result result;
      switch (actionType) {
         case 0:
            View view = (View)value;
            Object tag = view.getTag();
            Log.d("TvBaseFragment", "onItemClick tagObj = " + tag);
            // Views whose tag is not a DebugMenuItem, including a null tag, are ignored and fall
            // through to return Unit.
            if (tag instanceof DebugMenuItem) {
               // Rows are built by MenuItemAdapter as WidgetPlayerMenuItem, so any other view type
               // is only logged as an error.
               if (!(view instanceof WidgetPlayerMenuItem)) {
                  Log.error("TvBaseFragment", "onItemClick , view is not WidgetPlayerMenuItem, view = " + view);
                  return unit;
               }

               Boolean enabled = null;
               ILiTVConfig configToClear;
               DebugConfig debugConfig;
               DebugViewModel viewModel;
               DebugMenuAction resultAction;
               // Dispatch is by ordinal, so reordering DebugMenuItem's constants changes which
               // action each row triggers; ordinals above 11 reach the throwing default.
               switch (((DebugMenuItem)tag).ordinal()) {
                  case 0:
                     debugConfig = CommonUtils.debugConfig;
                     if (debugConfig != null) {
                        enabled = debugConfig.isEnablePlayerDebugView();
                     }

                     // The icon shows the opposite of the current config flag, e.g. a flag of true
                     // gives unchecked; with no debug config the icon is unchecked.
                     if (enabled != null) {
                        ((WidgetPlayerMenuItem)view).setSwitchIconChecked(!enabled);
                     } else {
                        ((WidgetPlayerMenuItem)view).setSwitchIconChecked(false);
                     }

                     return unit;
                  case 1:
                     debugConfig = CommonUtils.debugConfig;
                     if (debugConfig != null) {
                        enabled = debugConfig.isCrazyMidRollVod();
                     }

                     // Same inversion as case 0, applied to the VOD mid-roll flag.
                     if (enabled != null) {
                        ((WidgetPlayerMenuItem)view).setSwitchIconChecked(!enabled);
                     } else {
                        ((WidgetPlayerMenuItem)view).setSwitchIconChecked(false);
                     }

                     return unit;
                  case 2:
                     debugConfig = CommonUtils.debugConfig;
                     if (debugConfig != null) {
                        enabled = debugConfig.isCrazyMidRollChannel();
                     }

                     if (enabled != null) {
                        ((WidgetPlayerMenuItem)view).setSwitchIconChecked(!enabled);
                     } else {
                        ((WidgetPlayerMenuItem)view).setSwitchIconChecked(false);
                     }

                     return unit;
                  // Opening a screen works only when the host is MainActivity; under any other
                  // activity the click does nothing.
                  case 3:
                     DeviceInfoFragment deviceInfoFragment = new DeviceInfoFragment();
                     FragmentActivity deviceInfoActivity = fragment.getActivity();
                     if (deviceInfoActivity instanceof MainActivity) {
                        ((MainActivity)deviceInfoActivity).showFragment("DeviceInfo", deviceInfoFragment);
                     }

                     return unit;
                  case 4:
                     // The view model comes lazily from the fragment, and its scope ties the
                     // coroutine's lifetime to that view model.
                     viewModel = (DebugViewModel)fragment.viewModelLazy.getValue();
                     // A type-1 instance of this class receives the coroutine's
                     // DeviceEnvUseCase.Result; cases 5 and 6 do the same with types 2 and 3.
                     resultAction = new DebugMenuAction(fragment, 1);
                     CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DelayedCallbackCoroutine(resultAction, viewModel), 3);
                     return unit;
                  case 5:
                     viewModel = (DebugViewModel)fragment.viewModelLazy.getValue();
                     resultAction = new DebugMenuAction(fragment, 2);
                     CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, FetchAndDeliverContinuationKt.fetchAndDeliver(resultAction, viewModel), 3);
                     return unit;
                  case 6:
                     viewModel = (DebugViewModel)fragment.viewModelLazy.getValue();
                     resultAction = new DebugMenuAction(fragment, 3);
                     CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, FetchAndInvokeContinuationKt.fetchAndInvoke(resultAction, viewModel), 3);
                     return unit;
                  case 7:
                     String shareText;
                     Intent shareIntent;
                     // The id is present only after FirebaseInfoListener type 0 has completed
                     // successfully; while it is null or empty a toast replaces the share sheet.
                     if (fragment.inputText != null && !fragment.inputText.isEmpty()) {
                        shareText = "Firebase Id = " + fragment.inputText;
                        StringBuilder idBuilder = new StringBuilder();
                        idBuilder.append(shareText);
                        shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", "Android Device Firebase Id");
                        shareIntent.putExtra("android.intent.extra.TEXT", idBuilder.toString());
                        fragment.requireActivity().startActivity(Intent.createChooser(shareIntent, "Firebase ID 分享"));
                        return unit;
                     }

                     Toast.makeText(fragment.requireActivity(), "firebaseId 為空，可能退出重進看看", 0).show();
                     return unit;
                  case 8:
                     // Uses the FCM token that FirebaseInfoListener stored in lastInput, with the
                     // same empty check as case 7.
                     if (fragment.lastInput != null && !fragment.lastInput.isEmpty()) {
                        shareText = "Firebase Token = " + fragment.lastInput;
                        StringBuilder tokenBuilder = new StringBuilder();
                        tokenBuilder.append(shareText);
                        shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", "Android Device Firebase FCM Token");
                        shareIntent.putExtra("android.intent.extra.TEXT", tokenBuilder.toString());
                        fragment.startActivity(Intent.createChooser(shareIntent, "Firebase FCM Token 分享"));
                        return unit;
                     }

                     Toast.makeText(fragment.requireActivity(), "firebaseFcmToken 為空，可能退出重進看看", 0).show();
                     return unit;
                  case 9:
                     SleepTimeSettingsFragment sleepFragment = new SleepTimeSettingsFragment();
                     FragmentActivity sleepActivity = fragment.getActivity();
                     if (sleepActivity instanceof MainActivity) {
                        ((MainActivity)sleepActivity).showFragment("Sleep", sleepFragment);
                     }

                     return unit;
                  case 10:
                     // The default preferences file is named after the package, so a package p
                     // gives p_preferences.
                     String preferencesName = StringBuilders.concat(fragment.requireActivity().getPackageName(), "_preferences");
                     // Overwrite the stored EPG file hash with a single random character
                     String randomHash = String.valueOf("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(Random.Default.nextInt(62)));
                     // The stored hash becomes one character: nextInt(62) picks an index from 0 to
                     // 61, e.g. 26 yields 'A'. apply() queues the write without waiting for it.
                     fragment.requireActivity().getSharedPreferences(preferencesName, 0).edit().putString("epg_lasted_file_hash", randomHash).apply();
                     configToClear = fragment.liTVConfig;
                     // Clears the injected config's cache as the second half of this reset.
                     configToClear.clearCacheConfig();
                     return unit;
                  case 11:
                     // Clearing the in-memory debug config first means later reads of
                     // CommonUtils.debugConfig, such as those in cases 0 to 2, see null; the
                     // listener is then given an empty string.
                     CommonUtils.debugConfig = null;
                     DebugListener debugListener = CommonUtils.debugListener;
                     if (debugListener != null) {
                        ((DebugListenerImpl)debugListener).save("");
                     }

                     Log.error("DebugMode", "disableDebugMode()");
                     JavaTypeUtils.showToast(fragment.requireContext(), "工程模式已關閉", 0);
                     FragmentActivity currentActivity = fragment.requireActivity();
                     if (currentActivity instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity)currentActivity;
                        // Which task runs on the UI thread depends on isDebugModeEnabled as
                        // evaluated after the config was cleared above.
                        if (CommonUtils.isDebugModeEnabled()) {
                           baseActivity.runOnUiThread(new EnvironmentLabelTask(baseActivity, baseActivity));
                        } else {
                           baseActivity.runOnUiThread(new androidx.constraintlayout.helper.widget.a(baseActivity, 15));
                        }
                     }

                     // Leaves the debug panel through the fragment once debug mode is off.
                     fragment.popToMain();
                     return unit;
                  default:
                     throw new IllegalStateError(0);
               }
            }

            return unit;
         // Result of the type-1 launch from item 4; the three result branches handle their values
         // identically.
         case 1:
            result = (DeviceEnvUseCase.Result)value;
            // A ChannelScheduleAdapter result carries a failure message, shown for 5000 ms; the
            // value A shows the mac-not-found notice instead.
            if (result instanceof ChannelScheduleAdapter) {
               NoticeBar.show(fragment.requireView(), "切換失敗 " + ((ChannelScheduleAdapter)result).message, 5000L, null, 0, null, false, null, 252);
            } else if (JavaTypeUtils.equalsNullSafe(result, macNotFound)) {
               NoticeBar.show(fragment.requireView(), "切換失敗 mac not found", 5000L, null, 0, null, false, null, 252);
            } else {
               // Any other result throws. On B a long toast is shown and the app's own process is
               // then killed, so nothing after this line runs.
               if (!JavaTypeUtils.equalsNullSafe(result, success)) {
                  throw new IllegalStateError(0);
               }

               JavaTypeUtils.showToast(fragment.requireContext(), "切換成功，請刪掉 app process 後再進一次", 1);
               Process.killProcess(Process.myPid());
            }

            return unit;
         // Result of the type-2 launch from item 5, handled exactly as type 1.
         case 2:
            result = (DeviceEnvUseCase.Result)value;
            if (result instanceof ChannelScheduleAdapter) {
               NoticeBar.show(fragment.requireView(), "切換失敗 " + ((ChannelScheduleAdapter)result).message, 5000L, null, 0, null, false, null, 252);
            } else if (JavaTypeUtils.equalsNullSafe(result, macNotFound)) {
               NoticeBar.show(fragment.requireView(), "切換失敗 mac not found", 5000L, null, 0, null, false, null, 252);
            } else {
               if (!JavaTypeUtils.equalsNullSafe(result, success)) {
                  throw new IllegalStateError(0);
               }

               JavaTypeUtils.showToast(fragment.requireContext(), "切換成功，請刪掉 app process 後再進一次", 1);
               Process.killProcess(Process.myPid());
            }

            return unit;
         // Type 3 from item 6, and any other actionType, lands here.
         default:
            result = (DeviceEnvUseCase.Result)value;
            if (result instanceof ChannelScheduleAdapter) {
               NoticeBar.show(fragment.requireView(), "切換失敗 " + ((ChannelScheduleAdapter)result).message, 5000L, null, 0, null, false, null, 252);
            } else if (JavaTypeUtils.equalsNullSafe(result, macNotFound)) {
               NoticeBar.show(fragment.requireView(), "切換失敗 mac not found", 5000L, null, 0, null, false, null, 252);
            } else {
               if (!JavaTypeUtils.equalsNullSafe(result, success)) {
                  throw new IllegalStateError(0);
               }

               JavaTypeUtils.showToast(fragment.requireContext(), "切換成功，請刪掉 app process 後再進一次", 1);
               Process.killProcess(Process.myPid());
            }

            return unit;
      }
   }
}
