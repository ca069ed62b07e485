package app.main;

import androidx.lifecycle.ViewModelKt;

import app.banner.AcsBannerUseCase;
import app.banner.AcsBannerUseCaseImpl;
import launcher.CoroutineLauncher;
import app.flow.ChannelFlowFactory;
import app.flow.ChannelFlowWrapper;
import app.flow.MutableEventFlow;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;
import app.usecase.CdiContentMenu;
import app.util.CommonUtils;

import com.normedex.lib.api.ad.obj.AdObjectDTO;

import java.util.ArrayList;
import java.util.Collection;

public final class MainViewModel extends BaseViewModel {
    public final AcsBannerUseCase adState;
    public ArrayList cachedAds;
    public final int pendingIndex;
    public final MutableEventFlow requestFlow;
    public final ChannelFlowWrapper requestFlowView;
    public final MutableEventFlow resultFlow;
    public final ChannelFlowWrapper resultFlowView;
    public final CdiContentMenu dataSource;

public MainViewModel(CdiContentMenu dataSource, AcsBannerUseCaseImpl adState, ErrorMapper errorMapper) {
    super(errorMapper);
    this.dataSource = dataSource;
    this.adState=adState;
    MutableEventFlow create = ChannelFlowFactory.create(0, null, 7);
    this.requestFlow = create;
    this.requestFlowView = new ChannelFlowWrapper(create);
    MutableEventFlow create2 = ChannelFlowFactory.create(0, null, 7);
    this.resultFlow = create2;
    this.resultFlowView = new ChannelFlowWrapper(create2);



    this.pendingIndex = -1;
    this.cachedAds = new ArrayList();
}

    public final void requestAd(int i, MainMenuAction mainMenuAction) {
        // Non-positive indexes are ignored. No ad is loaded and the callback is never invoked.
        if (i <= 0) return;

       if (this.pendingIndex == i) {

            Collection collection = this.cachedAds;
            if (collection != null && !collection.isEmpty()) {


                ArrayList arrayList = this.cachedAds;
                // A cached ad is served by removing a random entry. Each cached ad is therefore
                // shown at most once, and the cache shrinks by one per call.
                Object removeAt = arrayList.remove(CommonUtils.randomIndex(arrayList));


                mainMenuAction.invoke((AdObjectDTO)removeAt);


                return;
            }
        }



        // Otherwise the loading runs in the view model scope, so it stops when the view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new MenuLoadAction(this, i, mainMenuAction, null), 3);
    }
}
