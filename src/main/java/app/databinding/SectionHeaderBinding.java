/*
 * Binds a section header row made of an icon and a label. The constructor maps the view tree into
 * three slots, gives slots 1 and 2 to the base as icon and label, clears the root's tag and
 * requests a first rebind. A single dirty bit under the object lock records pending work. There
 * are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.normedex.tyt.mobile.R;

public final class SectionHeaderBinding extends ItemHeaderBinding {
   public static final SparseIntArray sparseIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sparseIds.put(R.id.sectionMenuButtonIconView, 1);
      sparseIds.put(R.id.sectionMenuButtonLabelView, 2);
   }

   public SectionHeaderBinding(View root, DataBindingComponent bindingComponent) {
      // Three slots: slot 0 for the root LinearLayout, and slots 1 and 2 from sparseIds. Null
      // means there are no included layouts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sparseIds));
   }

   // Maps the layout's views once and hands them to the base binding.
   private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[1], (TextView)bindings[2]);
      // This value does not last: invalidateAll below replaces it with 1.
      this.dirtyFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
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
