/*
 * Keeps final references to the remote-control panel's views, each set once by the constructor.
 * Unlike the bars above, it extends ViewDataBinding directly. The ten digit keys are separate
 * fields from keyZero to keyNine, not an array, so digit handling must name each key.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_remote_control: the number pad, the typed channel number and the hint,
 * title and action views around it.
 */
public abstract class ChannelLineupBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final TextView hintText;

    /**
     * One of the two ImageView actions; confirmButton is the other.
     */
    @NonNull
    public final ImageView actionButton;

    /**
     * The typed channel number appears here, apart from valueText and the hint.
     */
    @NonNull
    public final TextView inputText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes the keys in numeric order, right after titleText.
     */
    @NonNull
    public final TextView keyZero;

    @NonNull
    public final TextView keyOne;

    @NonNull
    public final TextView keyTwo;

    @NonNull
    public final TextView keyThree;

    @NonNull
    public final TextView keyFour;

    @NonNull
    public final TextView keyFive;

    @NonNull
    public final TextView keySix;

    @NonNull
    public final TextView keySeven;

    @NonNull
    public final TextView keyEight;

    @NonNull
    public final TextView keyNine;

    /**
     * Eighteen views are passed by position, fifteen of them TextViews, so a misplaced argument
     * compiles and wires the wrong key or label.
     */
    public ChannelLineupBinding(Object _bindingComponent, View _root, ConstraintLayout panelLayout, TextView hintText, ImageView actionButton, TextView inputText, TextView valueText, ImageView confirmButton, TextView subtitleText, TextView titleText, TextView keyZero, TextView keyOne, TextView keyTwo, TextView keyThree, TextView keyFour, TextView keyFive, TextView keySix, TextView keySeven, TextView keyEight, TextView keyNine) {
        // Zero local fields: this binding observes no variables.
        super(_bindingComponent, _root, 0);
        this.panelLayout = panelLayout;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.inputText = inputText;
        this.valueText = valueText;
        this.confirmButton = confirmButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.keyZero = keyZero;
        this.keyOne = keyOne;
        this.keyTwo = keyTwo;
        this.keyThree = keyThree;
        this.keyFour = keyFour;
        this.keyFive = keyFive;
        this.keySix = keySix;
        this.keySeven = keySeven;
        this.keyEight = keyEight;
        this.keyNine = keyNine;
    }
}
