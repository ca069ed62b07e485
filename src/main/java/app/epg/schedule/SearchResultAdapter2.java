/*
 * Shows search results in a RecyclerView whose rows are plain objects in the inherited metas list:
 * Section rows, title rows, counts, not-found labels, program cards and detailed result rows.
 * setResult turns a TytSearchResult into a title row followed by one SearchOption per program,
 * while addMetas appends Meta entries wrapped as SearchResult. getItemViewType maps each object
 * class to a type number, onCreateViewHolder builds the view for that number, and bindItem binds
 * only when holder and data class match. The keyword field drives case-insensitive highlighting in
 * result rows, and itemWidth and itemSpacing, set on attach, size the program cards.
 */
package app.epg.schedule;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import callback.AdCallback;
import app.databinding.RowBinding;
import app.databinding.SearchItemBinding;
import app.databinding.TitleBinding2;
import app.handlers.ActionHandler;
import app.image.IllegalStateError;
import app.layout.filter.WidthReadyLayoutListener;
import app.ui.widget2.CardBinder;
import app.ui.widget2.DataBoundLayout;
import app.ui.widget2.DynamicSize;
import app.ui.widget2.WidgetCardView;
import holder.SearchViewHolder;
import image.ImageLoader;
import image.ImageRequest;
import kotlin.text.StringsKt;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutRow;
import com.pritedor.lib.api.ccc.obj.TytCredit;
import com.pritedor.lib.api.ccc.obj.TytIdName;
import com.pritedor.lib.api.ccc.obj.TytSearchResult;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;
import com.pritedor.lib.api.sections.obj.Section;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchResultAdapter2 extends LazyLoadAdapter {
    /**
     * Last result that had programs; setResult leaves it unchanged when a new result has none.
     */
    public TytSearchResult searchResult;
    /**
     * RecyclerView width minus start and end padding; 0 until the view has been measured.
     */
    public int itemWidth;
    public int itemSpacing;
    public AdCallback resultListener;
    /**
     * Shared by every section row built in onCreateViewHolder, so their inner lists reuse child
     * views across rows.
     */
    public final RecyclerView.RecycledViewPool sectionViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Starts empty; an empty keyword adds no highlight span.
     */
    public String keyword = "";
    /**
     * createEmptyItem hands out this same instance on every call.
     */
    public final EmptyItem emptyState = new EmptyItem(0,
            "\u627e\u4e0d\u5230\u300c\u300d\u76f8\u95dc\u7d50\u679c \n\u8a66\u8a66\u5176\u4ed6\u7684\u95dc\u9375\u5b57\uff01");
    public final LegacyMarginDecoration itemDecoration = new LegacyMarginDecoration();

    // Title row followed by one option item per program
    public static ArrayList buildItems(TytSearchResult tytSearchResult) {
        // Empty for a null result, null programs or an empty program list; otherwise 1 + n
        // entries, e.g. 3 programs give [title, option, option, option]. A null title becomes an
        // empty string.
        ArrayList arrayList = new ArrayList();
        if (tytSearchResult != null) {
            List<Meta> programs = tytSearchResult.getPrograms();
            if (programs != null && !programs.isEmpty()) {
                String title = tytSearchResult.getTitle();
                RowTitleItem rowTitleItem = new RowTitleItem(title == null ? "" : title);
                ArrayList optionList = new ArrayList(programs.size());
                for (Meta meta : programs) {
                    optionList.add(new SearchOption(meta));
                }
                arrayList.add(rowTitleItem);
                arrayList.addAll(optionList);
                Log.e("RVSearchResultAdapter", "searchOptionDataList = " + optionList);
            }
        }
        return arrayList;
    }

    @Override
    public final void bindItem(SearchViewHolder viewHolder, int position) {
        // Each branch checks both holder class and item class, so a mismatched pair binds nothing;
        // the branches without a return are rejected by the later checks anyway.
        Object obj = this.metas.get(position);
        Log.d("RVSearchResultAdapter", "onBindViewHolder " + viewHolder + ", position = " + position + ", data = " + obj);
        if ((viewHolder instanceof TitleBindingHolder) && (obj instanceof Section)) {
            LayoutRow layoutRow = ((TitleBindingHolder) viewHolder).binding.row;
            Section section = (Section) obj;
            layoutRow.setSection(section);
            return;
        }
        if ((viewHolder instanceof ItemBindingHolder) && (obj instanceof RowTitleItem)) {
            RowTitleItem rowTitleItem = (RowTitleItem) obj;
            ((ItemBindingHolder) viewHolder).binding.title.setText(rowTitleItem.title);
            return;
        }
        if ((viewHolder instanceof TextViewHolder) && (obj instanceof SearchCount)) {
            ((TextViewHolder) viewHolder).textView.setText(((SearchCount) obj).title);
            return;
        }
        if ((viewHolder instanceof LabelHolder) && (obj instanceof SearchNotFound)) {
            ((LabelHolder) viewHolder).textView.setText(((SearchNotFound) obj).title);
            return;
        }
        if ((viewHolder instanceof PosterHolder) && (obj instanceof SearchResult)) {
            PosterHolder posterHolder = (PosterHolder) viewHolder;
            SearchResult searchResult = (SearchResult) obj;
            // The keyword is read once and used for title, subtitle, genre and credit
            // highlighting.
            String str = this.keyword;
            DataBoundLayout dataBoundLayout = posterHolder.component;
            Log.d("WidgetSearchResultItem", "setMeta, highlightKeyword = ".concat(str));
            Meta meta = searchResult.meta;
            Pics pics = meta.getPics();
            String thumbnail = pics != null ? pics.getThumbnail() : null;
            SearchItemBinding searchItemBinding = dataBoundLayout.binding;
            ImageLoader imageLoader = dataBoundLayout.state;
            // A missing or empty thumbnail sends the image view to clear instead of load.
            if (thumbnail == null || thumbnail.length() == 0) {
                imageLoader.clear(searchItemBinding.image);
            } else {
                ImageView imageView = searchItemBinding.image;
                ImageRequest imageRequest = new ImageRequest(imageView, thumbnail);
                imageRequest.size = dataBoundLayout.getResources().getDimensionPixelSize(R.dimen.episode_thumbnail_placeholder_size);
                imageLoader.load(new ImageRequest(imageRequest));
            }
            // text_1 colours info and credit text, score_text the score, and text_2 the keyword
            // match.
            int color = dataBoundLayout.getResources().getColor(R.color.text_1);
            int color2 = dataBoundLayout.getResources().getColor(R.color.score_text);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int color3 = ContextCompat.getColor(dataBoundLayout.getContext(), R.color.text_2);
            String title = meta.getTitle();
            if (title == null) {
                title = "";
            }
            SearchItemBinding searchItemBinding2 = searchItemBinding == null ? null : searchItemBinding;
            // If the highlighting call throws, the plain title is set instead, so the row still
            // shows text.
            try {
                com.bumptech.glide.g_2.J(title, str, searchItemBinding2.titleText);
            } catch (Exception unused) {
                searchItemBinding.titleText.setText(title);
            }
            String sub_title = meta.getSub_title();
            String str2 = sub_title != null ? sub_title : "";
            SearchItemBinding searchItemBinding3 = searchItemBinding == null ? null : searchItemBinding;
            // Same fallback for the subtitle.
            try {
                com.bumptech.glide.g_2.J(str2, str, searchItemBinding3.subtitleText);
            } catch (Exception unused2) {
                (searchItemBinding != null ? searchItemBinding : null).subtitleText.setText(str2);
            }
            String score = meta.getScore();
            // The score segment is the star prefix plus the score, coloured over exactly its own
            // range: the start is taken before the append and the end after it.
            if (score != null && score.length() != 0) {
                String concat = "★ ".concat(score);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) concat);
                androidx.tvprovider.media.tv.a.m(color2, spannableStringBuilder, length, spannableStringBuilder.length(), 33);
            }
            List<TytIdName> genre = meta.getGenre();
            if (genre != null && !genre.isEmpty()) {
                // The separator goes in only when the score already produced text; genres alone
                // start at offset 0.
                if (spannableStringBuilder.length() > 0) {
                    int length2 = spannableStringBuilder.length();
                    spannableStringBuilder.append((CharSequence) "︱");
                    androidx.tvprovider.media.tv.a.m(color, spannableStringBuilder, length2, spannableStringBuilder.length(), 33);
                }
                // Null names are dropped before the five-name cap, so up to five non-null names
                // are shown. If every name is null, the joined text is empty, though a separator
                // may already be in place.
                ArrayList arrayList = new ArrayList();
                for (TytIdName tytIdName : genre) {
                    String name = tytIdName.getName();
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
                int length3 = spannableStringBuilder.length();
                // at most five genre names, joined with "、"
                StringBuilder sb2 = new StringBuilder();
                int size = arrayList.size();
                for (int i3 = 0; i3 < size && i3 < 5; i3++) {
                    if (i3 == 0) {
                        sb2.append((String) arrayList.get(i3));
                    } else {
                        sb2.append("、");
                        sb2.append((String) arrayList.get(i3));
                    }
                }
                String sb3 = sb2.toString();
                spannableStringBuilder.append((CharSequence) sb3);
                androidx.tvprovider.media.tv.a.m(color, spannableStringBuilder, length3, spannableStringBuilder.length(), 33);
                // The case-insensitive search covers the genre text only, and the match offset is
                // shifted by length3 into the builder. Example: builder "★ 8.5︱" (length 6),
                // genres "Drama、Action", keyword "act" found at 6, giving a span from 12 to 15.
                // Only the first match is coloured; an empty keyword is skipped, since indexOf
                // would return 0.
                int keywordIndex = StringsKt.indexOf(sb3, str, 0, true);
                if (keywordIndex >= 0 && str.length() > 0) {
                    androidx.tvprovider.media.tv.a.m(color3, spannableStringBuilder, keywordIndex + length3, length3 + keywordIndex + str.length(), 33);
                }
            }
            searchItemBinding.infoText.setText(spannableStringBuilder);
            // Credit lines are new TextViews on each bind, so the container is emptied first;
            // otherwise a reused row would pile up lines.
            searchItemBinding.creditContainer.removeAllViews();
            List<TytCredit> credits = meta.getCredits();
            if (credits != null && !credits.isEmpty()) {
                int size2 = credits.size();
                // one line per credit type, at most three
                for (int creditIndex = 0; creditIndex < size2 && creditIndex < 3; creditIndex++) {
                    TytCredit tytCredit = credits.get(creditIndex);
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                    List<TytIdName> name_list = tytCredit.getName_list();
                    String type_name = tytCredit.getType();
                    if (type_name != null && name_list != null && !name_list.isEmpty()) {
                        ArrayList arrayList2 = new ArrayList();
                        for (TytIdName tytIdName : name_list) {
                            String name2 = tytIdName.getName();
                            if (name2 != null) {
                                arrayList2.add(name2);
                            }
                        }
                        // Always 0, since each credit gets a fresh builder.
                        int length4 = spannableStringBuilder2.length();
                        StringBuilder sb4 = new StringBuilder();
                        int size3 = arrayList2.size();
                        for (int nameIndex = 0; nameIndex < size3 && nameIndex < 5; nameIndex++) {
                            if (nameIndex == 0) {
                                sb4.append((String) arrayList2.get(nameIndex));
                            } else {
                                sb4.append("、");
                                sb4.append((String) arrayList2.get(nameIndex));
                            }
                        }
                        // The type label is prefixed after joining, so keyword offsets are
                        // measured on "type : names" and a match inside the label is coloured too.
                        sb4.insert(0, type_name.concat(" : "));
                        String sb5 = sb4.toString();
                        spannableStringBuilder2.append((CharSequence) sb5);
                        androidx.tvprovider.media.tv.a.m(color, spannableStringBuilder2, length4, spannableStringBuilder2.length(), 33);
                        int keywordIndex = StringsKt.indexOf(sb5, str, 0, true);
                        if (keywordIndex >= 0 && str.length() > 0) {
                            androidx.tvprovider.media.tv.a.m(color3, spannableStringBuilder2, keywordIndex + length4, length4 + keywordIndex + str.length(), 33);
                        }
                        TextView textView = new TextView(dataBoundLayout.getContext());
                        textView.setMaxLines(1);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                        textView.setTextColor(ContextCompat.getColor(dataBoundLayout.getContext(), R.color.text_1));
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        // MATCH_PARENT width and WRAP_CONTENT height; one line with an end
                        // ellipsis cuts long name lists.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        textView.setMinHeight(dataBoundLayout.getResources().getDimensionPixelSize(R.dimen.search_result_min_height));
                        layoutParams.topMargin = dataBoundLayout.getResources().getDimensionPixelSize(R.dimen.search_result_top_margin);
                        searchItemBinding.creditContainer.addView(textView, layoutParams);
                        textView.setText(spannableStringBuilder2);
                    }
                }
            }
            dataBoundLayout.setTag(meta);
        }
        if ((viewHolder instanceof ComponentHolder) && (obj instanceof SearchOption)) {
            Log.error("RVSearchResultAdapter", "onBindViewHolder SearchOptionVH, position = " + position + ", data = " + obj);
            WidgetCardView widgetCardView = ((ComponentHolder) viewHolder).component;
            // Program cards are sized from itemWidth and itemSpacing and always pass position 0.
            CardBinder.bindTemplateCard(this.itemWidth, Section.Template.Tid00000003Port.getTemplate(), ((SearchOption) obj).meta, widgetCardView, 0, new DynamicSize(this.itemSpacing), false, 80);
        }
    }

    @Override
    public final boolean hasMeta() {
        // True only if some row is a SearchResult; title, option and section rows do not count.
        return this.metas.stream().anyMatch(item -> item instanceof SearchResult);
    }

    @Override
    public final void addMetas(ArrayList arrayList) {
        // Entries that are not Meta are dropped; the rest are wrapped and appended after the
        // existing rows in their original order. No notify call is made here.
        ArrayList arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            SearchResult searchResult = next instanceof Meta ? new SearchResult((Meta) next) : null;
            if (searchResult != null) {
                arrayList2.add(searchResult);
            }
        }
        this.metas.addAll(arrayList2);
    }

    @Override
    public final EmptyItem createEmptyItem() {
        return this.emptyState;
    }

    @Override
    public final int getItemCount() {
        return this.metas.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The numbers must match onCreateViewHolder: Section 3, SearchCount 1, RowTitleItem 0,
        // SearchNotFound 2, SearchOption 1001, SearchResult 5. An unknown SearchItem subclass
        // throws IllegalStateError, and other objects go to the base adapter.
        Object obj = this.metas.get(position);
        if (obj instanceof Section) {
            return 3;
        }
        if (obj instanceof SearchItem) {
            SearchItem searchItem = (SearchItem) obj;
            if (searchItem instanceof SearchCount) {
                return 1;
            }
            if (searchItem instanceof RowTitleItem) {
                return 0;
            }
            if (searchItem instanceof SearchNotFound) {
                return 2;
            }
            if (searchItem instanceof SearchOption) {
                return 1001;
            }
            if (searchItem instanceof SearchResult) {
                return 5;
            }
            throw new IllegalStateError(0);
        }
        return super.getItemViewType(position);
    }

    public final void updateItemWidth(RecyclerView rv) {
        // Example: width 1080 with 24 px padding on each side gives itemWidth 1032. A width of 0
        // means no layout yet, so a global layout listener is registered and itemWidth keeps its
        // old value for now.
        if (rv.getWidth() > 0) {
            this.itemWidth = (rv.getWidth() - rv.getPaddingStart()) - rv.getPaddingEnd();
        } else {
            // width is not known yet, measure again after layout
            rv.getViewTreeObserver().addOnGlobalLayoutListener(new WidthReadyLayoutListener(rv, 3, this));
        }
    }

    public final void setResult(TytSearchResult tytSearchResult) {
        List<Meta> programs;
        boolean hasPrograms = false;
        // A result counts only with a non-null, non-empty program list.
        if (tytSearchResult != null && (programs = tytSearchResult.getPrograms()) != null && (!programs.isEmpty())) {
            hasPrograms = true;
        }
        if (hasPrograms) {
            this.searchResult = tytSearchResult;
            setSectionList(buildItems(tytSearchResult));
        } else {
            // Without programs, metas is cleared outright and fully refreshed instead of going
            // through setSectionList.
            this.metas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Spacing is copied into itemSpacing, used when binding cards, and into the decoration, so
        // card sizes and gaps agree.
        int dimensionPixelOffset = recyclerView.getResources().getDimensionPixelOffset(R.dimen.item_spacing);
        this.itemSpacing = dimensionPixelOffset;
        this.itemDecoration.interval = dimensionPixelOffset;
        Log.d("RVSearchResultAdapter", "itemDecoration.setInterval(" + dimensionPixelOffset + ")");
        updateItemWidth(recyclerView);
        // Removing first keeps a reattached adapter from adding the decoration twice.
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Nested checks route each type: 0 title row, 1 count text, 2 not-found text, 3 section
        // row, 5 result row, 1001 program card; any other type goes to the base adapter's
        // createItemViewHolder.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType != 5) {
                            if (viewType != 1001) {
                                return super.createItemViewHolder(parent, viewType);
                            }
                            WidgetCardView widgetCardView = new WidgetCardView(parent.getContext(), 0);
                            widgetCardView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                            // Program cards get an ActionClickListener with this adapter and 1;
                            // result rows get one with 0.
                            widgetCardView.setOnClickListener(new ActionClickListener(this, 1));
                            return new ComponentHolder(widgetCardView);
                        }
                        DataBoundLayout dataBoundLayout = new DataBoundLayout(parent.getContext(), 0);
                        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                        dataBoundLayout.setOnClickListener(new ActionClickListener(this, 0));
                        dataBoundLayout.setLayoutParams(layoutParams);
                        return new PosterHolder(dataBoundLayout);
                    }
                    RowBinding layoutRowBinding = (RowBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_row_obj, parent, false, DataBindingUtil.getDefaultComponent());
                    LayoutRow layoutRow = layoutRowBinding.row;
                    layoutRow.setRecycledViewPool(this.sectionViewPool);
                    layoutRow.setOnItemClickListener(new ActionHandler(this, 21));
                    return new TitleBindingHolder(layoutRowBinding);
                }
                TextView textView = new TextView(parent.getContext());
                textView.setTextColor(-1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                textView.setGravity(17);
                // Not-found and count rows take fixed heights from dimensions rather than wrapping
                // their text.
                int dimensionPixelOffset = textView.getResources().getDimensionPixelOffset(R.dimen.search_not_found_row_height);
                textView.setLayoutParams(new RecyclerView.LayoutParams(-1, dimensionPixelOffset));
                return new LabelHolder(textView);
            }
            TextView textView2 = new TextView(parent.getContext());
            textView2.setTextColor(-7829368);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            int dimensionPixelOffset2 = textView2.getResources().getDimensionPixelOffset(R.dimen.search_count_row_height);
            textView2.setLayoutParams(new RecyclerView.LayoutParams(-1, dimensionPixelOffset2));
            return new TextViewHolder(textView2);
        }
        TitleBinding2 searchItemRowBinding = (TitleBinding2) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_row_title, parent, false, DataBindingUtil.getDefaultComponent());
        return new ItemBindingHolder(searchItemRowBinding);
    }
}
