/*
 * Landscape channel row that inflates its data-bound layout into itself and offers setters for the
 * logo, channel number, name and schedule text. setChannelName and setSubTitle both write
 * channelNameView, so whichever runs last is shown. setItemDimension resizes the inner container
 * rather than this view itself.
 */
package app.ui.widget2;

import app.databinding.ChannelScheduleBinding;

import com.normedex.tyt.mobile.R;
import image.ImageLoader;
import image.ImageRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

public final class ChannelScheduleView extends ConstraintLayout {
    public final ChannelScheduleBinding binding;
    public final ImageLoader imageLoader = new ImageLoader();

    public ChannelScheduleView(Context context) {
        this(context, 0);
    }

    public ChannelScheduleView(Context context, int defStyleAttr) {
        super(context, null, 0);
        ChannelScheduleBinding inflate = (ChannelScheduleBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_channel_box_land_view, this, true);

        this.binding = inflate;
    }

    public final TextView getScheduleTextView() {
        return this.binding.scheduleView;
    }

    public final TextView getScheduleTimeTextView() {
        return this.binding.scheduleTimeView;
    }

    public final void setChLogoURL(String str) {
        // Each call builds a fresh request for the logo view and hands it to this view's own
        // loader.
        ImageRequest imageRequestBuild = new ImageRequest(this.binding.logoView, str).build();
        this.imageLoader.load(imageRequestBuild);
    }

    public final void setChannelName(String str) {
        this.binding.channelNameView.setText(str);
    }

    public final void setChannelNumber(String str) {
        // The newline puts "CH" on its own line above the number; a null str throws from concat.
        this.binding.channelNumberView.setText("CH \n".concat(str));
    }

    /**
     * Writes width and height into the container's current layout params and reassigns them so the
     * new size is applied, then asks this view for a new layout pass.
     */
    public final void setItemDimension(int width, int height) {
        ViewGroup.LayoutParams layoutParams = this.binding.container.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
        }
        layoutParams.height = height;
        this.binding.container.setLayoutParams(layoutParams);
        requestLayout();
    }

    public final void setSchedule(String str) {
        this.binding.scheduleView.setText(str);
    }

    public final void setSubTitle(String str) {
        this.binding.channelNameView.setText(str);
    }
}
