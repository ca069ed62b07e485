/*
 * Receives the completion of a Firebase task and shows its string result, or a failure text, on
 * the given menu row. Type 0 stores the result as the Firebase id in the fragment's inputText.
 * Every other type stores it as the FCM token in lastInput, which is where DebugMenuAction's share
 * actions read both values.
 */
package app.debug;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public final class FirebaseInfoListener implements OnCompleteListener {
   public final int listenerType;
   public final DebugPanelFragment fragment;
   public final WidgetPlayerMenuItem menuItem;

   public FirebaseInfoListener(DebugPanelFragment fragment, WidgetPlayerMenuItem menuItem, int listenerType) {
      this.listenerType = listenerType;
      this.fragment = fragment;
      this.menuItem = menuItem;
   }

   @Override
   public final void onComplete(Task task) {
      int listenerType = this.listenerType;
      DebugPanelFragment fragment = this.fragment;
      WidgetPlayerMenuItem menuItem = this.menuItem;
      switch (listenerType) {
         case 0:
            // On failure the fragment field keeps its previous value, so the share action still
            // sees null or an older string.
            if (task.isSuccessful()) {
               fragment.inputText = (String)task.getResult();
               menuItem.setText("Firebase Id : " + task.getResult());
               return;
            }

            menuItem.setText("Firebase Id 讀取失敗，請手動 kill app 重試");
            return;
         default:
            if (task.isSuccessful()) {
               fragment.lastInput = (String)task.getResult();
               menuItem.setText("FCM Token : " + task.getResult());
               return;
            }

            menuItem.setText("FCM Token 讀取失敗，請手動 kill app 重試");
            return;
      }
   }
}
