/*
 * Binds a search bar made of an image and a text input. The constructor maps the view tree into
 * four slots, passes slots 2 and 3 to the base, clears the root layout's tag and requests a first
 * rebind. A single dirty bit under the object lock records whether a rebind is pending. No
 * variables or fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.normedex.tyt.mobile.R;

public final class SearchBarBinding extends SearchBarBaseBinding {
   public static final SparseIntArray sparseIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sparseIds.put(R.id.searchViewView1, 1);
      sparseIds.put(R.id.searchViewImage2, 2);
      sparseIds.put(R.id.searchViewInput3, 3);
   }

   public SearchBarBinding(View root, DataBindingComponent bindingComponent) {
      // Four slots: slot 0 for the root plus the three ids in sparseIds. There are no included
      // layouts, hence null.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sparseIds));
   }

   // Maps the layout's views once and hands them to the base binding.
   private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[2], (EditText)bindings[3]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
