/*
 * Runs the search fragment's callbacks, with kind choosing which. Kind 0 checks a count and
 * refreshes the ad banner, 1 and 5 show the first ad, 2 removes a history entry, 3 searches a
 * tapped history item, and 4 logs a result click. Any other kind takes a link chain and reports
 * whether it handled it. Kind 0 builds a kind-5 handler and passes it to the view model's ad
 * check, so refreshed ads come back through case 5.
 */
package app.search3;

import app.databinding.LayoutHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.search3.SearchFragment;
import app.uri.chain.SearchChain;
import uri.chain.UriChain;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ad.obj.AdObjectDTO;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;

import java.util.ArrayList;

import kotlin.Unit;
import launcher.CoroutineLauncher;

import logging.AppLog;

import callback.AdCallback;

public final class SearchResultHandler implements AdCallback {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;
    public final SearchFragment fragment;

    public SearchResultHandler(SearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // functions.AdCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SearchFragment searchFragment = this.fragment;
        boolean z = false;
        ILiTVConfig iLiTVConfig = null;
        switch (i) {
            case 0:
                // Counts below 30 do nothing; at 30 or more, for example 30, the banner's timer
                // stops and the ads are requested again.
                if (((Integer) obj).intValue() >= 30) {
                    LayoutHolder layoutHolder2 = searchFragment.binding;
                    (layoutHolder2 != null ? layoutHolder2 : null).bannerView.stopTimer();
                    SearchViewModel viewModel = searchFragment.getViewModel();
                    SearchResultHandler searchResultHandler = new SearchResultHandler(searchFragment, 5);
                    viewModel.getClass();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AdScheduleChecker(viewModel, searchResultHandler, null), 3);
                } else {
                    int i2 = SearchFragment.DEFAULT_STATE;
                }
                return unit;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                int i3 = SearchFragment.DEFAULT_STATE;
                // An empty ad list hides the banner; otherwise only the first ad is shown and any
                // others are ignored.
                if (arrayList.isEmpty()) {
                    LayoutHolder layoutHolder3 = searchFragment.binding;
                    (layoutHolder3 != null ? layoutHolder3 : null).bannerView.setVisibility(View.GONE);
                } else {
                    AdObjectDTO adObjectDTO = (AdObjectDTO) arrayList.get(0);
                    ILiTVConfig iLiTVConfig2 = searchFragment.liTVConfig;
                    // The picture URL is built only for the log line; the banner itself receives
                    // the whole ad object.
                    String picsURL = (iLiTVConfig2 != null ? iLiTVConfig2 : null).getPicsURL(adObjectDTO.getData());
                    Log.d("FragmentSearch", "loadAdBanner " + adObjectDTO + ", picUrl = " + picsURL);
                    LayoutHolder layoutHolder4 = searchFragment.binding;
                    (layoutHolder4 != null ? layoutHolder4 : null).bannerView.setAdObjectDTO(adObjectDTO);
                }
                return unit;
            case 2:
                String str = (String) obj;
                int i4 = SearchFragment.DEFAULT_STATE;
                Log.e("FragmentSearch", "onRemoveBtnClick (" + str + ")");
                SearchViewModel viewModel2 = searchFragment.getViewModel();
                viewModel2.getClass();
                // The removal runs in the view model's scope, so it is cancelled if the view model
                // is cleared before it finishes.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new ChannelConfigContinuation(viewModel2, str, null), 3);
                return unit;
            case 3:
                int i7 = SearchFragment.DEFAULT_STATE;
                Object tag = ((View) obj).getTag();
                // A tag that is not a String counts as missing, so a view without a keyword tag
                // only logs and starts no search.
                if (tag == null || !(tag instanceof String)) {
                    tag = null;
                }
                String str2 = (String) tag;
                if (str2 == null || str2.length() == 0) {
                    Log.e("FragmentSearch", "onHistoryItemClick " + str2 + " empty");
                } else {
                    Log.e("FragmentSearch", "onHistoryItemClick startSearch ".concat(str2));
                    searchFragment.setKeyword(str2);
                }
                return unit;
            case 4:
                Meta meta = (Meta) obj;
                int i5 = SearchFragment.DEFAULT_STATE;
                String title = meta.getTitle();
                // No event is sent for a meta without a title or with a data index of -1; for data
                // index 4 the event carries the text "4".
                if (title != null) {
                    int dataIndex = meta.getDataIndex();
                    if (dataIndex != -1) {
                        Context requireContext = searchFragment.requireContext();
                        String valueOf = String.valueOf(dataIndex);
                        ILiTVConfig iLiTVConfig3 = searchFragment.liTVConfig;
                        if (iLiTVConfig3 != null) {
                            iLiTVConfig = iLiTVConfig3;
                        }
                        iLiTVConfig.getPuid();
                        Bundle bundle = new Bundle();
                        // The section name is a fixed string, the content name is the title and
                        // the index is the data index as text.
                        bundle.putString("section_name", "熱門搜尋");
                        bundle.putString("content_name", title);
                        bundle.putString("index", valueOf);
                        AppLog.log("send firebase event : search_click bundle = ", AppLog.logEvent(requireContext, "search_click", bundle, bundle), "FirebaseLogMobile");
                    }
                }
                return unit;
            case 5:
                ArrayList arrayList2 = (ArrayList) obj;
                int i6 = SearchFragment.DEFAULT_STATE;
                if (arrayList2.isEmpty()) {
                    LayoutHolder layoutHolder5 = searchFragment.binding;
                    (layoutHolder5 != null ? layoutHolder5 : null).bannerView.setVisibility(View.GONE);
                } else {
                    // Same handling as kind 1, reached through the refresh that kind 0 starts.
                    AdObjectDTO adObjectDTO2 = (AdObjectDTO) arrayList2.get(0);
                    ILiTVConfig iLiTVConfig4 = searchFragment.liTVConfig;
                    String picsURL = (iLiTVConfig4 != null ? iLiTVConfig4 : null).getPicsURL(adObjectDTO2.getData());
                    Log.d("FragmentSearch", "loadAdBanner " + adObjectDTO2 + ", picUrl = " + picsURL);
                    LayoutHolder layoutHolder6 = searchFragment.binding;
                    (layoutHolder6 != null ? layoutHolder6 : null).bannerView.setAdObjectDTO(adObjectDTO2);
                }
                return unit;
            default:
                UriChain uriChain = (UriChain) obj;
                // Only a SearchChain is handled: its keyword starts a search and true is returned;
                // any other chain gives false.
                if (uriChain instanceof SearchChain) {
                    z = true;
                    SearchChain searchChain = (SearchChain) uriChain;
                    searchFragment.setKeyword(searchChain.keyword);
                }
                return Boolean.valueOf(z);
        }
    }
}
