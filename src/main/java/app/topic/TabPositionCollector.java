/*
 * Collects flow values for a TopicSectionsFragment, with kind deciding what each value means. Kind
 * 0 receives Sections and launches TopicSectionsLoader on the main dispatcher. Kind 1 receives an
 * error, shows the header and hides the progress bar. Kind 2 receives a Boolean that sets the
 * list's bottom padding. Kind 3 and any other kind receive a tab position and pass it to
 * onTabPosition, which branches on kind again.
 */
package app.topic;

import com.normedex.tyt.mobile.R;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.epg.schedule.SectionsAdapter;
import app.main.MainMenuFragment;

import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Sections;

import java.util.Collection;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import launcher.CoroutineLauncher;

public final class TabPositionCollector implements FlowCollector {

    public final TopicSectionsFragment fragment;
    public final int kind;

    public TabPositionCollector(TopicSectionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;

    }

    /**
     * Kind 3 only scrolls the list to the top when the position is this page. Other kinds treat a
     * match as this page being selected: they reload or log the page, then switch the banner
     * timers.
     */
    public final Object onTabPosition(int position, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        TopicSectionsFragment self = this.fragment;
        switch (this.kind) {
            case 3:
                if (self.myPageIndex == position) {
                    self.binding.recyclerView.scrollToPosition(0);
                }
                return unit;
            default:
                {
                    Log.d("FragmentTopicSections",
                            "currentTabPositionSharedFlow pos = " + position + ", myPageIndex = " + self.myPageIndex);
                    if (self.myPageIndex == position) {
                        Collection mSections = self.getAdapter().sections;
                        // A null or empty section list loads the topic straight away, without
                        // clearing anything.
                        if (mSections != null && !mSections.isEmpty()) {
                            Log.d("FragmentTopicSections",
                                    "loadSection, interval = " + (System.currentTimeMillis() - self.lastUpdateTime)
                                    + ", ONE_HOUR = 3600000");
                            // Reload the sections when they are older than one hour.
                            if (System.currentTimeMillis() - self.lastUpdateTime > 3600000L) {
                                SectionsAdapter adapter = self.getAdapter();
                                adapter.sections.clear();
                                adapter.notifyDataSetChanged();
                                self.binding.progressBar.setVisibility(View.VISIBLE);
                                // Only the stale path clears the view model's pendingJob before
                                // calling loadTopic.
                                self.getViewModel().pendingJob = null;
                                self.getViewModel().loadTopic(self.menuItem);
                            } else {
                                MainMenuFragment parent = self.getParentTabFragment();
                                // Without a parent tab fragment, a fresh page does nothing here.
                                if (parent != null) {
                                    self.logScreenView();
                                    parent.setSelectedTopicId(self.topicId);
                                }
                            }
                        } else {
                            self.binding.progressBar.setVisibility(View.VISIBLE);
                            self.getViewModel().loadTopic(self.menuItem);
                        }
                        // toggleAcsBannerTimers gets false on this page and true for any other
                        // position.
                        self.toggleAcsBannerTimers(false);
                    } else {
                        self.toggleAcsBannerTimers(true);
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        TopicSectionsFragment self = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    Sections sections = (Sections) value;
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(self);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The Sections are handed to TopicSectionsLoader, launched on the main
                    // dispatcher in the fragment's lifecycle scope.
                    CoroutineLauncher.launch(lifecycleScope, Dispatchers.getMain(), null,
                            new TopicSectionsLoader(self, sections, null), 2);
                    return unit;
                }
            case 1:
                {
                    // The error object is not read; any error gives the same header and progress
                    // bar state.
                    LiTVError err = (LiTVError) value;
                    self.binding.header.getRoot().setVisibility(View.VISIBLE);
                    self.binding.progressBar.setVisibility(View.GONE);
                    return unit;
                }
            case 2:
                // The bottom padding of the list depends on the emitted flag.
                if ((Boolean) value) {
                    // true sets section_list_padding_bottom and false sets the with-banner
                    // dimension; left, top and right padding are kept.
                    View recyclerView = self.binding.recyclerView;
                    int paddingLeft = self.binding.recyclerView.getPaddingLeft();
                    int paddingTop = self.binding.recyclerView.getPaddingTop();
                    recyclerView.setPadding(paddingLeft, paddingTop, self.binding.recyclerView.getPaddingRight(),
                            self.getResources().getDimensionPixelOffset(R.dimen.section_list_padding_bottom));
                } else {
                    View recyclerView = self.binding.recyclerView;
                    int paddingLeft = self.binding.recyclerView.getPaddingLeft();
                    int paddingTop = self.binding.recyclerView.getPaddingTop();
                    recyclerView.setPadding(paddingLeft, paddingTop, self.binding.recyclerView.getPaddingRight(),
                            self.getResources().getDimensionPixelOffset(R.dimen.section_list_padding_bottom_with_banner));
                }
                return unit;
            case 3:
                {
                    // Kind 3 and the default both forward numeric values, so any Number works. The
                    // result of onTabPosition is not returned.
                    onTabPosition(((Number) value).intValue(), completion);
                    return unit;
                }
            default:
                {
                    onTabPosition(((Number) value).intValue(), completion);
                    return unit;
                }
        }
    }

}
