/*
 * Zero-argument factory whose kind picks the product. Kind 0 gives a LinearLayoutManager bound to
 * the fragment's context. Any other kind gives a SectionsAdapter with an image URL provider, its
 * own recycled view pool and an empty section list.
 */
package app.topic;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.epg.schedule.SectionsAdapter;

import java.util.ArrayList;

public final class TopicAdapterFactory implements Function0 {
    public final TopicSectionsFragment fragment;
    public final int kind;

    public TopicAdapterFactory(TopicSectionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;

    }

    @Override
    public final Object invoke() {
        TopicSectionsFragment self = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in
                    // normal order.
                    return new LinearLayoutManager(
                            self.requireContext(),
                            1,
                            false
                    );
                }
            default:
                {
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                    BannerImpressionHandler callback = new BannerImpressionHandler(self, 2);
                    SectionsAdapter entity = new SectionsAdapter();
                    // BannerImpressionHandler kind 2 turns picture paths into URLs through
                    // liTVConfig.
                    entity.adImageUrlProvider = callback;
                    entity.recycledViewPool = new RecyclerView.RecycledViewPool();
                    entity.sections = new ArrayList();
                    return entity;
                }
        }

    }

}
