package app.video2;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

/**
 * VideoView that always measures to the size given by its layout, ignoring the video's own dimensions.
 */
public final class DefaultSizeVideoView extends VideoView {

    public DefaultSizeVideoView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing 0 as the preferred size means an UNSPECIFIED spec measures to zero, while
        // AT_MOST and EXACTLY take the spec size.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
    }
}
