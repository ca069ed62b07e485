/*
 * Handles clicks in a banner row, with branch choosing between two behaviors that share the row's
 * listeners and pager. Branch 0 always reports the click to the row's item listener, then, if the
 * view's tag is a Meta, reports the pager's current position with that Meta. Any other branch
 * finds the clicked Meta's page in the section and either opens it, when it is already showing, or
 * scrolls the pager there and updates the indicator.
 */
package app.layout.filter;

import android.view.View;

import kotlin.Unit;
import callback.AdCallback;
import kotlin.jvm.functions.Function2;

import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import java.util.List;

public final class BannerClickCallback implements AdCallback {
    public final int branch;

    public final BannerRowLayout obj;

    public BannerClickCallback(final BannerRowLayout obj, final int branch) {
        this.branch = branch;
        this.obj = obj;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                final View view = (View) o;
                final AdCallback onItemClick = this.obj.onItemClickListener;
                if (onItemClick != null) {
                    onItemClick.invoke(view);
                }
                // Views without a Meta tag stop here, after the plain click was already reported
                // above.
                final Object tag = view.getTag();
                final Meta meta = tag instanceof Meta ? (Meta) tag : null;
                if (meta != null) {
                    final Function2 onMetaClick = this.obj.onPageItemClickListener;
                    if (onMetaClick != null) {
                        // The position passed is the pager's own index, which includes the leading
                        // copy while looping.
                        onMetaClick.invoke(this.obj.binding.bannerPager.getCurrentItem(), meta);
                    }
                }
                return unit;
            }
            default: {
                final View view = (View) o;
                final Object tag = view.getTag();
                final Meta meta = tag instanceof Meta ? (Meta) tag : null;
                if (meta != null) {
                    // A missing section or meta list means the click does nothing.
                    final Section section = this.obj.section;
                    if (section != null) {
                        final List<Meta> metas = section.getMetas();
                        if (metas != null) {
                            // indexOf relies on Meta equality. When equal metas appear more than
                            // once, the first match decides the page. While looping, the pager's
                            // real pages start after the leading copy.
                            final int index = metas.indexOf(meta) + (this.obj.isLooping ? 1 : 0);
                            // Clicking the current page opens it, any other page scrolls to it.
                            if (index == this.obj.binding.bannerPager.getCurrentItem()) {
                                final AdCallback onItemClick = this.obj.onItemClickListener;
                                if (onItemClick != null) {
                                    onItemClick.invoke(view);
                                }
                            } else {
                                // Example: with three metas while looping, clicking the second
                                // gives 1 + 1 = 2; if the pager shows 1, it moves to 2. A meta not
                                // in the list gives -1, or 0 while looping.
                                this.obj.binding.bannerPager.setCurrentItem(index);
                                this.obj.updateIndicator(index);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
