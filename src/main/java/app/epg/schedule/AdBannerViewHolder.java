/*
 * Row holder for an AcsBannerView: the view goes to the base holder as the row view and is also
 * kept, typed, in banner.
 */
package app.epg.schedule;

import com.normedex.lib.liads.AcsBannerView;

import holder.SearchViewHolder;

public final class AdBannerViewHolder extends SearchViewHolder {
    public final AcsBannerView banner;

    public AdBannerViewHolder(AcsBannerView acsBannerView) {
        super(acsBannerView);
        this.banner = acsBannerView;
    }
}
