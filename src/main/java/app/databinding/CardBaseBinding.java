/*
 * Holds the four views of a card for a binding subclass: a root ConstraintLayout, a thumbnail
 * image and two text views, each final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding
extends MappedBinding
{
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout cardLayout;
    public final ImageView cardThumbnail;
    public final TextView cardTitle;
    public final TextView fixedText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The component comes last and the layout fourth here, so call sites must follow this
     * parameter order rather than the order the fields are declared in.
     */
    public CardBaseBinding(View view, ImageView cardThumbnail, TextView cardTitle, TextView fixedText, ConstraintLayout cardLayout, Object bindingComponent)
    {
        super(bindingComponent, view, 0);
        this.cardThumbnail = cardThumbnail;
        this.cardLayout = cardLayout;
        this.cardTitle = cardTitle;
        this.fixedText = fixedText;
    }
}
