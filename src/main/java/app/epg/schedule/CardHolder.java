/*
 * View holder that uses a WidgetCardView as its item view and keeps it, typed, in card.
 */
package app.epg.schedule;

import holder.SearchViewHolder;
import app.ui.widget2.WidgetCardView;

public final class CardHolder extends SearchViewHolder {
    public CardHolder(WidgetCardView card) {
        super(card);
        this.card = card;
    }

    public final WidgetCardView card;
}
