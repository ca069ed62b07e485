/*
 * Channel tile that inflates its data-bound layout into itself and exposes setters for the logo,
 * the label and the schedule rows. The label is shared: setChannelNumber and setTitle both write
 * labelView, so the later call wins. Logo URLs go through this view's own ImageLoader, and
 * setDeleteIconVisible swaps the delete icon with the two schedule text views.
 */
package app.ui.widget2;

import android.view.View;
import app.databinding.ImageTextBinding;

import com.normedex.tyt.mobile.R;
import image.ImageLoader;
import image.ImageRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.normedex.lib.utils.Log;

public final class ChannelBoxView extends ConstraintLayout {
    public final ImageTextBinding binding;
    public final ImageLoader imageLoader = new ImageLoader();

    public ChannelBoxView(Context context) {
        this(context, 0);
    }

    public ChannelBoxView(Context context, int defStyleAttr) {
        super(context, null, 0);
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding
        // points at those children.
        ImageTextBinding inflate = (ImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_channel_box_view, this, true);

        this.binding = inflate;
    }

    public final TextView getScheduleTextView() {
        return this.binding.scheduleView;
    }

    public final TextView getScheduleTimeTextView() {
        return this.binding.scheduleTimeView;
    }

    public final void setChLogoURL(String str) {
        // str must be non-null, because String.concat throws on a null argument.
        Log.d("WidgetChannelBoxView", "setChLogoURL = ".concat(str));
        ImageRequest imageRequestBuild = new ImageRequest(this.binding.logoView, str).build();
        this.imageLoader.load(imageRequestBuild);
    }

    public final void setChannelNumber(String str) {
        this.binding.labelView.setText("CH ".concat(str));
        this.binding.labelView.setVisibility(View.VISIBLE);
    }

    /**
     * Passing true shows only the delete icon; passing false hides it and shows both schedule
     * rows.
     */
    public final void setDeleteIconVisible(boolean visible) {
        this.binding.deleteIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.binding.scheduleTimeView.setVisibility(!visible ? View.VISIBLE : View.GONE);
        this.binding.scheduleView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    public final void setTitle(String str) {
        this.binding.labelView.setText(str);
        this.binding.labelView.setVisibility(View.VISIBLE);
    }
}
