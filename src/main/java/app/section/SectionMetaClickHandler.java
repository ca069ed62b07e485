/*
 * Click handler for a section's meta item view. It passes the view to AdLoader.load, reads the
 * view's tag as a Meta, and sends a content-click analytics event with the fragment's topic and
 * section titles. The event is sent only when the meta title and both fragment titles are
 * non-empty.
 */
package app.section;

import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.ui.widget.AdLoader;

import com.pritedor.lib.api.sections.obj.Meta;

import callback.AdCallback;

import kotlin.Unit;

public final class SectionMetaClickHandler implements AdCallback {
    public final SectionFragment fragment;

    public SectionMetaClickHandler(SectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        AdLoader.load(view);
        Object tag = view.getTag();
        // A tag of any other type, or no tag, is treated as null, so nothing beyond the AdLoader
        // call happens.
        if (!(tag instanceof Meta)) {
            tag = null;
        }
        Meta meta = (Meta) tag;
        if (meta != null) {
            SectionFragment sectionFragment = this.fragment;
            androidx.concurrent.futures.a.y("topicTitleForFirebase = ", sectionFragment.sectionId,
                    ", sectionTitleForFirebase = ", sectionFragment.sectionTitle, "FragmentSection");
            String title = meta.getTitle();
            // The nested checks skip the event when any of the three strings is null or empty.
            // SectionFlowCollector stores "" for missing titles, so those sections never report
            // clicks.
            if (!(title == null || title.length() == 0)) {
                String topicTitle = sectionFragment.sectionId;
                if (!(topicTitle == null || topicTitle.length() == 0)) {
                    String sectionTitle = sectionFragment.sectionTitle;
                    if (!(sectionTitle == null || sectionTitle.length() == 0)) {
                        Context context = sectionFragment.requireContext();
                        int dataIndex = meta.getDataIndex();
                        sectionFragment.liTVConfig.getPuid();
                        String type = "section";
                        // The type is always "section", and the position sent is the meta's own
                        // dataIndex.
                        AnalyticsEvents.INSTANCE.sendContentClick(context, topicTitle, sectionTitle, type, title, dataIndex);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
