/*
 * Stores the VOD player page's eleven views, including both player classes, for a subclass that
 * finds them. The constructor only copies them into fields and, with zero local fields, observes
 * no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.player.LiTVPlayer;

/**
 * Binding base of layout_vod_player (PlayerViewBindingImpl): the VOD player's content player,
 * its ad player view, cover image, play icon, message text and progress bar.
 */
public abstract class PlayerHolder extends MappedBinding {
    public final ImageView coverImage;
    public final View initialView;
    public final TextView messageText;
    public final ConstraintLayout layout;
    public final ConstraintLayout rootLayout;
    /**
     * playerView (a LiAdsPlayerView) and player (a LiTVPlayer) are separate fields of different
     * types, so one cannot stand in for the other.
     */
    public final LiAdsPlayerView playerView;
    public final LiTVPlayer player;
    public final ImageView playIcon;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ProgressBar progressBar;

    public PlayerHolder(Object bindingComponent, View root, ImageView coverImage, View initialView,
            TextView messageText, ConstraintLayout layout, ConstraintLayout rootLayout,
            LiAdsPlayerView playerView, LiTVPlayer player, ImageView playIcon, ImageView imageView3,
            ImageView imageView4, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.initialView = initialView;
        this.messageText = messageText;
        this.layout = layout;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.player = player;
        this.playIcon = playIcon;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.progressBar = progressBar;
    }
}
