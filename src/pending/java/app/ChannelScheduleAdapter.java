/*
 * Constructs its BaseAdUrlHolder superclass with a new UrlReplacerImpl instance.
 */
package app;

import replacer.UrlReplacerImpl;

import holder.BaseAdUrlHolder;

public final class ChannelScheduleAdapter extends BaseAdUrlHolder {
    public ChannelScheduleAdapter() {
        super(new UrlReplacerImpl());
    }
}
