/*
 * One collector class serves three flows of a SectionFragment, with the case chosen by caseIndex.
 * Case 0 takes the remote-playing flag and sets the list's bottom padding. Case 1 takes a loaded
 * Section, stores its topic title and title on the fragment, and shows it. Any other index treats
 * the value as an error and passes it to showError. Each branch returns Unit.
 */
package app.section;

import app.databinding.ListScreenBinding;

import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;
import com.pritedor.lib.api.sections.obj.Section;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class SectionFlowCollector implements FlowCollector {
    public final int caseIndex;
    public final SectionFragment fragment;

    public SectionFlowCollector(SectionFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        SectionFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                boolean isPlaying = (Boolean) obj;
                Log.d("FragmentSection", "isRemoteMediaClientPlayingStateFlow isPlaying = " + isPlaying);
                // Only the bottom padding changes; left, top and right are read back and kept.
                // true uses section_list_padding_bottom and false uses
                // section_list_padding_bottom_with_banner.
                if (isPlaying) {
                    ListScreenBinding binding = fragment.binding;
                    binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), binding.recyclerView.getPaddingTop(), binding.recyclerView.getPaddingRight(), fragment.getResources().getDimensionPixelOffset(R.dimen.section_list_padding_bottom));
                } else {
                    ListScreenBinding binding = fragment.binding;
                    binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), binding.recyclerView.getPaddingTop(), binding.recyclerView.getPaddingRight(), fragment.getResources().getDimensionPixelOffset(R.dimen.section_list_padding_bottom_with_banner));
                }
                return unit;
            }
            case 1: {
                Section section = (Section) obj;
                try {
                    String sectionTopicId = section.getTopic_id();
                    if (sectionTopicId != null) {
                        Integer.parseInt(sectionTopicId);
                    }
                } catch (Exception e) {
                }
                section.getSection_id();
                String topicTitle = section.getTopic_title();
                // A null topic title or title becomes "". SectionMetaClickHandler sends no
                // analytics event while either of these fields is empty.
                fragment.sectionId = topicTitle == null ? "" : topicTitle;
                String title = section.getTitle();
                fragment.sectionTitle = title != null ? title : "";
                fragment.getViewState().showSection(section);
                return unit;
            }
            // Every index other than 0 and 1 lands here. The value must be a LiTVError, or the
            // cast throws.
            default:
                fragment.showError((LiTVError) obj);
                return unit;
        }
    }
}
