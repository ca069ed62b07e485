/*
 * Fragment-level scope that keeps the module, component and FeatureFlagProvider it was created
 * with, and answers to a long list of listener, callback and entry point interfaces. It declares
 * no methods, so every abstract method of those interfaces must be met by a default method or by
 * Object.
 */
package app.core;

import app.ui.UiListener;
import app.debug.DebugListener;
import app.debug.DebugObserver;
import app.filter2.FilterListener;
import dagger.hilt.internal.GeneratedComponent;
import app.main.MainListener;
import app.topic.TopicListener;
import app.legal.LegalCallback;
import app.legal.LegalDocumentListener;
import app.legal.LegalListener;
import app.legal.LegalPolicyListener;
import app.legal.LegalStatusListener;
import app.library.favorite.FavoriteHost;
import app.library.favorite.FavoriteListener;
import app.library.favorite.FavoriteObserver;
import app.player.PlayerListener;
import app.channel.ChannelListener;
import app.epg.ui.EpgCallback;
import app.epg.ui.EpgDisplayListener;
import app.epg.ui.EpgListener;
import app.epg.ui.EpgSelectListener;
import app.vod.VodListener;
import app.vod2.Vod2ActionListener;
import app.vod2.Vod2Callback;
import app.vod2.Vod2Listener;
import app.vod2.Vod2StateListener;
import app.search3.SearchListener;
import app.section.SectionListener;
import app.subject.filter.SubjectFilterListener;
import app.viewmodel.ViewModelFactoryEntry;
import app.welcome.FragmentComponentEntry;

public final class AppDelegate implements UiListener, DebugListener, DebugObserver, FilterListener, MainListener, TopicListener,
        LegalCallback, LegalDocumentListener, LegalListener, LegalPolicyListener, LegalStatusListener, FavoriteHost,
        FavoriteListener, FavoriteObserver, PlayerListener, ChannelListener, EpgCallback, EpgDisplayListener, EpgListener,
        EpgSelectListener, VodListener, Vod2ActionListener, Vod2Callback, Vod2Listener, Vod2StateListener, SearchListener,
        SectionListener, SubjectFilterListener, FragmentComponentEntry, ViewModelFactoryEntry, GeneratedComponent {
    public final AppModule appModule;
    public final AppComponent appComponent;
    public final FeatureFlagProvider featureFlags;

    /**
     * FeatureFlagProvider.fragmentComponent passes its own module and component along with itself,
     * so all three references point into the same graph.
     */
    public AppDelegate(AppModule appModule, AppComponent appComponent, FeatureFlagProvider featureFlags) {
        this.appModule = appModule;
        this.appComponent = appComponent;
        this.featureFlags = featureFlags;
    }
}
