/*
 * View model that serves banner ads for the main menu and holds two shared flows, one for requests
 * and one for results. requestAd drops non-positive indices and can answer from the cachedAds list
 * without suspending. Otherwise it starts a MenuLoadAction coroutine in the view-model scope,
 * which receives the index and the callback.
 */
package app.main;

import androidx.lifecycle.ViewModelKt;

import app.banner.AcsBannerUseCase;
import app.banner.AcsBannerUseCaseImpl;
import launcher.CoroutineLauncher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;
import app.usecase.OfiiiCdiContentMenu;
import app.util.CommonUtils;

import com.normedex.lib.api.ad.obj.AdObjectDTO;

import java.util.ArrayList;
import java.util.Collection;

public final class MainViewModel extends BaseViewModel {
    public final AcsBannerUseCase adState;
    public ArrayList cachedAds;
    public final int pendingIndex;
    public final MutableSharedFlow requestFlow;
    public final SharedFlow requestFlowView;
    public final MutableSharedFlow resultFlow;
    public final SharedFlow resultFlowView;
    public final OfiiiCdiContentMenu dataSource;

public MainViewModel(OfiiiCdiContentMenu dataSource, AcsBannerUseCaseImpl adState, ErrorMapper errorMapper) {
    super(errorMapper);
    this.dataSource = dataSource;
    this.adState=adState;
    // With no replay and no extra buffer, emit suspends until every current subscriber takes the
    // value. A collector that subscribes later never sees earlier values.
    MutableSharedFlow create = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    this.requestFlow = create;
    // Read-only view of the same flow, for observers.
    this.requestFlowView = FlowKt.asSharedFlow(create);
    MutableSharedFlow create2 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    this.resultFlow = create2;
    this.resultFlowView = FlowKt.asSharedFlow(create2);



    this.pendingIndex = -1;
    this.cachedAds = new ArrayList();
}

    public final void requestAd(int i, MainMenuAction mainMenuAction) {
        // An index of 0 or below requests nothing, and the callback is never called.
        if (i <= 0) return;

       if (this.pendingIndex == i) {

            Collection collection = this.cachedAds;
            if (collection != null && !collection.isEmpty()) {


                ArrayList arrayList = this.cachedAds;
                // A random cached ad is removed, so each cached ad is handed out at most once, and
                // it reaches the callback synchronously on the caller's thread.
                Object removeAt = arrayList.remove(CommonUtils.randomIndex(arrayList));


                mainMenuAction.invoke((AdObjectDTO)removeAt);


                return;
            }
        }



        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new MenuLoadAction(this, i, mainMenuAction, null), 3);
    }
}
