/*
 * Receives the selected category, the category list and the meta list from a filter load, shows
 * them on the lazy-load layout, and then titles the toolbar from the first meta. The title source
 * depends on the view model's filterType: country, genre and language resolve a name from the
 * matching meta field, credits use the first credit whose name list resolves, year shows filterId
 * itself, and an unknown type leaves the title alone. An empty meta list skips titling, so the
 * toolbar keeps whatever title it had.
 */
package app.subject.filter;

import app.epg.schedule.PillButtonCategoryData;
import kotlin.jvm.functions.Function3;
import app.image.IllegalStateError;
import app.layout.filter.PlayerError;
import app.reflect.JavaTypeUtils;
import kotlin.Unit;
import app.vod2.CountryOfOriginTag;
import app.vod2.CreditTag;
import app.vod2.GenreTag;
import app.vod2.LanguageTag;
import app.vod2.UnknownTag;
import app.vod2.YearTag;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.pritedor.lib.api.ccc.obj.TytCredit;
import com.pritedor.lib.api.ccc.obj.TytIdName;
import com.pritedor.lib.api.sections.obj.Meta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterDataCallback implements Function3 {
    public final LayoutCategoryLazyLoadMetaUI layout;
    public final SubjectFilterViewModel fragment;

    public FilterDataCallback(LayoutCategoryLazyLoadMetaUI layout, SubjectFilterViewModel fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override // app.functions.Function3
    public final Object invoke(Object categoryArg, Object categoriesArg, Object metasArg) {
        PillButtonCategoryData currentCategory = (PillButtonCategoryData) categoryArg;
        // Both lists must be ArrayList instances; another List type makes these casts throw.
        final ArrayList categories = (ArrayList) categoriesArg;
        final ArrayList metas = (ArrayList) metasArg;
        Log.debug("FragmentSubjectFilter", "onFilterDataCallback currentCategory = " + currentCategory + ", categories = " + categories + ", metas = " + metas);
        LayoutCategoryLazyLoadMetaUI layoutCategoryLazyLoadMetaUI = this.layout;
        layoutCategoryLazyLoadMetaUI.setCategories(categories);
        layoutCategoryLazyLoadMetaUI.setMetas(metas);
        layoutCategoryLazyLoadMetaUI.setCurrentCategory(currentCategory);
        if (!metas.isEmpty()) {
            // The toolbar title is taken from the first meta, according to the active filter type
            final Meta meta = (Meta) metas.get(0);
            // filterKey is read only for the log line below; filterId is logged and also becomes
            // the title in the year case.
            SubjectFilterViewModel subjectFilterViewModel = this.fragment;
            PlayerError filterType = subjectFilterViewModel.filterType;
            String filterKey = subjectFilterViewModel.filterKey;
            String filterId = subjectFilterViewModel.filterId;
            Log.info("FragmentSubjectFilter", "findTitle , type = " + filterType + ", meta = " + meta + ", bundleFilterKey = " + filterKey + ", bundleFilterId = " + filterId);
            PlayerError type = subjectFilterViewModel.filterType;
            if (JavaTypeUtils.equalsNullSafe(type, CountryOfOriginTag.INSTANCE)) {
                // A null result from resolveName leaves the current title in place.
                TytIdName idName = subjectFilterViewModel.resolveName(meta.getCountryOfOrigin());
                if (idName != null) {
                    LayoutToolbar toolbar = subjectFilterViewModel.toolbarBinding.toolbar;
                    String title = idName.getName();
                    // A resolved entry with a null name gives an empty title rather than a null
                    // one.
                    toolbar.setCenterTitle(title == null ? "" : title);
                }
            } else if (JavaTypeUtils.equalsNullSafe(type, CreditTag.INSTANCE)) {
                List<TytCredit> credits = meta.getCredits();
                if (credits != null && !credits.isEmpty()) {
                    // Credits are tried in order; one with a null or empty name list, or whose
                    // names do not resolve, is skipped, and the first that resolves sets the title
                    // and ends the loop.
                    Iterator<TytCredit> it = credits.iterator();
                    while (it.hasNext()) {
                        List<TytIdName> name_list = it.next().getName_list();
                        if (name_list != null && !name_list.isEmpty()) {
                            TytIdName idName = subjectFilterViewModel.resolveName(name_list);
                            if (idName != null) {
                                LayoutToolbar toolbar = subjectFilterViewModel.toolbarBinding.toolbar;
                                String title = idName.getName();
                                toolbar.setCenterTitle(title == null ? "" : title);
                                break;
                            }
                        }
                    }
                }
            } else if (JavaTypeUtils.equalsNullSafe(type, GenreTag.INSTANCE)) {
                TytIdName idName = subjectFilterViewModel.resolveName(meta.getGenre());
                if (idName != null) {
                    LayoutToolbar toolbar = subjectFilterViewModel.toolbarBinding.toolbar;
                    String title = idName.getName();
                    toolbar.setCenterTitle(title == null ? "" : title);
                }
            } else if (JavaTypeUtils.equalsNullSafe(type, LanguageTag.INSTANCE)) {
                TytIdName idName = subjectFilterViewModel.resolveName(meta.getInLanguage());
                if (idName != null) {
                    LayoutToolbar toolbar = subjectFilterViewModel.toolbarBinding.toolbar;
                    String title = idName.getName();
                    toolbar.setCenterTitle(title == null ? "" : title);
                }
            } else {
                // UnknownTag sets no title and throws nothing.
                if (!JavaTypeUtils.equalsNullSafe(type, UnknownTag.INSTANCE)) {
                    if (JavaTypeUtils.equalsNullSafe(type, YearTag.INSTANCE)) {
                        // String.valueOf on the String filterId gives the id text unchanged, so
                        // "1998" stays "1998", while a null filterId shows the text null.
                        subjectFilterViewModel.toolbarBinding.toolbar.setCenterTitle(String.valueOf(subjectFilterViewModel.filterId));
                    } else {
                        // Any filterType other than the six tags checked above ends here with an
                        // IllegalStateError.
                        throw new IllegalStateError(0);
                    }
                }
            }
        }
        // The layout updates above run even when the title step throws, since they happen first.
        return Unit.INSTANCE;
    }
}
