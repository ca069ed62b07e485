/*
 * Base for a settings card binding. It holds final references to a title, subtitle, icon, content
 * layout and twelve ViewStubProxy wrappers whose layouts are inflated only on demand. The subclass
 * walks these stubs when bindings execute, and each stub has a binding only after it has been
 * inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class SettingsBinding extends MappedBinding {
   public final ConstraintLayout contentLayout;
   public final ImageView iconView;
   public final ViewStubProxy firstStub;
   public final ViewStubProxy secondStub;
   public final ViewStubProxy thirdStub;
   public final ViewStubProxy fourthStub;
   public final ViewStubProxy fifthStub;
   public final ViewStubProxy sixthStub;
   public final ViewStubProxy seventhStub;
   public final ViewStubProxy eighthStub;
   public final ViewStubProxy ninthStub;
   public final ViewStubProxy tenthStub;
   public final ViewStubProxy eleventhStub;
   public final ViewStubProxy twelfthStub;
   public final TextView subtitleView;
   public final TextView titleView;

   /**
    * Parameters interleave stubs and views in a fixed order: three stubs, title, subtitle, two
    * stubs, icon, four stubs, content layout, three stubs. Subclasses pass arguments in exactly
    * this sequence. Swapping two stubs still compiles but binds the wrong one.
    */
   public SettingsBinding(Object bindingComponent, View root, ViewStubProxy firstStub, ViewStubProxy secondStub, ViewStubProxy thirdStub, TextView titleView, TextView subtitleView, ViewStubProxy fourthStub, ViewStubProxy fifthStub, ImageView iconView, ViewStubProxy sixthStub, ViewStubProxy seventhStub, ViewStubProxy eighthStub, ViewStubProxy ninthStub, ConstraintLayout contentLayout, ViewStubProxy tenthStub, ViewStubProxy eleventhStub, ViewStubProxy twelfthStub) {
      super(bindingComponent, root, 0);
      this.firstStub = firstStub;
      this.secondStub = secondStub;
      this.thirdStub = thirdStub;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.fourthStub = fourthStub;
      this.fifthStub = fifthStub;
      this.iconView = iconView;
      this.sixthStub = sixthStub;
      this.seventhStub = seventhStub;
      this.eighthStub = eighthStub;
      this.ninthStub = ninthStub;
      this.contentLayout = contentLayout;
      this.tenthStub = tenthStub;
      this.eleventhStub = eleventhStub;
      this.twelfthStub = twelfthStub;
   }
}
