/*
 * Row holder built from an inflated ImageBaseBinding: its root becomes the row view, and the
 * binding is kept for later data binding.
 */
package app.epg.schedule;

import app.databinding.ImageBaseBinding;
import holder.SearchViewHolder;

public final class AdViewHolder extends SearchViewHolder {
    public final ImageBaseBinding binding;

    public AdViewHolder(ImageBaseBinding imageBaseBinding) {
        super(imageBaseBinding.getRoot());
        this.binding = imageBaseBinding;
    }
}
