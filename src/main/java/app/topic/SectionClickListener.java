/*
 * Four-argument section callback for a TopicSectionsFragment. Kind 0 launches
 * BindMetaTextCoroutine to fill a title TextView and a subtitle TextView from a Meta. Any other
 * kind reports a click on a section item: a section_click or content click event when the item has
 * a data index, then a scroll_percent event for its row. Analytics need a menu item and a non-null
 * meta title.
 */
package app.topic;

import functions.QuadArgAction;

import text.StringBuilders;

import app.analytics.AnalyticsEvents;
import app.menu.model.TytMobileMenuItem;
import app.reflect.JavaTypeUtils;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import logging.AppLog;

import kotlin.Unit;

import launcher.CoroutineLauncher;

public final class SectionClickListener implements QuadArgAction {
    public final int kind;
    public final TopicSectionsFragment fragment;

    public SectionClickListener(TopicSectionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    TopicSectionsFragment fragment = this.fragment;

                    TextView mappedText = (TextView) first;
                    TextView mappedSubText = (TextView) second;
                    Meta meta = (Meta) third;
                    boolean flag = (Boolean) fourth;
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;

                    // Binding is handed to a coroutine launched in the fragment's lifecycle scope,
                    // with the flag passed through unchanged.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                            new BindMetaTextCoroutine(
                                    fragment,
                                    mappedText,
                                    mappedSubText,
                                    meta,
                                    flag,
                                    null),
                            3
                    );
                    return unit;
                }
            default:
                {
                    String groupId = (String) first;
                    String template = (String) second;
                    Meta meta = (Meta) third;
                    int rowIndex = (Integer) fourth;
                    TopicSectionsFragment fragment = this.fragment;

                    TytMobileMenuItem menuItem = fragment.menuItem;

                    // A null menu item or meta title skips every event, including scroll_percent.
                    if (menuItem != null) {
                        String title = meta.getTitle();
                        if (title != null) {
                            int index = meta.getDataIndex();
                            String totalTitle = menuItem.getTitle();
                            if (totalTitle == null) {
                                totalTitle = "";
                            }

                            // A data index of -1 sends no click event, but the scroll_percent
                            // event below is still sent.
                            if (index != -1) {
                                // Items of the Tid00000007Menu template count as a header section
                                // click. For a menu title A and an item title B, topic_name is
                                // A_B.
                                if (JavaTypeUtils.equalsNullSafe(
                                        template,
                                        Section.Template.Tid00000007Menu.getTemplate()
                                )) {
                                    Context context = fragment.requireContext();
                                    String topicName = StringBuilders.concat(totalTitle, "_", title);
                                    fragment.liTVConfig.getPuid();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("topic_name", topicName);
                                    bundle.putString("position", "header_section");
                                    // The section_click event is sent by the logEvent call inside
                                    // this line's arguments.
                                    androidx.concurrent.futures.a.y("send firebase event : section_click from topic(",
                                            topicName, "), position = header_section, bundle = ",
                                            AppLog.logEvent(context, "section_click", bundle, bundle),
                                            "FirebaseLogMobile");
                                } else {
                                    Context context = fragment.requireContext();
                                    int dataIndex = meta.getDataIndex();
                                    fragment.liTVConfig.getPuid();
                                    // Other templates go to sendContentClick with the topic title,
                                    // the group id, the fixed source name topic, the item title
                                    // and the data index.
                                    AnalyticsEvents.INSTANCE.sendContentClick(
                                            context,
                                            totalTitle,
                                            groupId,
                                            "topic",
                                            title,
                                            dataIndex
                                    );
                                }
                            }

                            int itemCount = fragment.getAdapter().sections.size();
                            Log.d("FragmentTopicSections", "rowIndex = " + rowIndex + ", itemCount = " + itemCount);
                            Context context = fragment.requireContext();
                            // Worked example: row index 2 in an adapter of 6 sections sends
                            // view_number 3 and total_number 5.
                            int viewNumber = rowIndex + 1;
                            int rowCountZeroBase = itemCount - 1;
                            fragment.liTVConfig.getPuid();

                            Bundle bundle = new Bundle();
                            bundle.putString("topic_name", totalTitle);
                            bundle.putString("view_number", String.valueOf(viewNumber));
                            bundle.putString("total_number", String.valueOf(rowCountZeroBase));
                            // logEvent is called while the log text is built, so this line sends
                            // the event.
                            Log.e("FirebaseLogMobile",
                                    "send firebase event : scroll_percent from topic(" + totalTitle + "), bundle = "
                                    + AppLog.logEvent(context, "scroll_percent", bundle, bundle));
                        }
                    }

                    return unit;
                }
        }
    }
}
