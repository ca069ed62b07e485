package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.player.LiTVPlayer;

/**
 * Views of layout_vod_player: the content player, the ad player laid over it, and the overlay
 * images, text and progress bar around them. The ad player goes by two names (adPlayer,
 * playerView).
 */
public abstract class PlayerHolder extends MappedBinding {
    @NonNull
    public final ImageView vodPlayerImageView;

    @NonNull
    public final View vodPlayerView6;

    @NonNull
    public final TextView vodPlayerTextView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LiAdsPlayerView adPlayer;

    @NonNull
    public final LiAdsPlayerView playerView;

    @NonNull
    public final LiTVPlayer player;

    @NonNull
    public final ImageView vodPlayerImageView2;

    @NonNull
    public final ImageView vodPlayerImageView3;

    @NonNull
    public final ImageView vodPlayerImageView4;

    @NonNull
    public final ProgressBar vodPlayerProgressBar;

    protected PlayerHolder(Object _bindingComponent, View _root, ImageView vodPlayerImageView, View vodPlayerView6,
            TextView vodPlayerTextView, ConstraintLayout layout, ConstraintLayout rootLayout, LiAdsPlayerView adPlayer,
            LiTVPlayer player, ImageView vodPlayerImageView2, ImageView vodPlayerImageView3, ImageView vodPlayerImageView4,
            ProgressBar vodPlayerProgressBar) {
        super(_bindingComponent, _root, 0);
        this.vodPlayerImageView = vodPlayerImageView;
        this.vodPlayerView6 = vodPlayerView6;
        this.vodPlayerTextView = vodPlayerTextView;
        this.layout = layout;
        this.rootLayout = rootLayout;
        this.adPlayer = adPlayer;
        this.playerView = adPlayer;
        this.player = player;
        this.vodPlayerImageView2 = vodPlayerImageView2;
        this.vodPlayerImageView3 = vodPlayerImageView3;
        this.vodPlayerImageView4 = vodPlayerImageView4;
        this.vodPlayerProgressBar = vodPlayerProgressBar;
    }
}
