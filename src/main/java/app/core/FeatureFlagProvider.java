/*
 * Activity-level scope made by AppComponent.activityComponent that keeps the module and component
 * it came from. It builds a FactoryBundle pairing a class-keyed flag map with ParserOptions bound
 * to the same graph, supplies ad-log helpers, and creates per-fragment AppDelegate scopes that
 * point back to it.
 */
package app.core;

import app.parser.ParserOptions;
import app.player.ComScoreTracker;
import app.player.FirebaseBannerReporter;
import com.normedex.lib.api.ILiTVConfig;
import dagger.internal.LazyClassKeyMap;
import app.di.viewmodel.FactoryBundle;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class FeatureFlagProvider extends MultiInterfaceBase {
    public final FeatureFlagProvider self = this;
    public final AppModule appModule;
    public final AppComponent appComponent;

    public FeatureFlagProvider(AppModule appModule, AppComponent appComponent) {
        this.appModule = appModule;
        this.appComponent = appComponent;
    }

    public final FactoryBundle buildFlags() {
        // Maps 22 fully qualified class names to true; builderWithExpectedSize is only a sizing
        // hint, but build rejects a repeated key, so the two FavoriteChannelViewModel entries can
        // coexist only because their packages differ.
        ImmutableMap<String, Boolean> build = ImmutableMap.<String, Boolean>builderWithExpectedSize(22).put("app.epg.ui.FavoriteChannelViewModelBase", true).put("app.epg.ui.FavoriteChannelViewModel", true).put("app.epg.ui.LineupViewModel", true).put("app.epg.ui.CategoryScheduleViewModel", true).put("app.channel.ChannelViewModel", true).put("app.debug.DebugViewModel", true).put("app.filter3.FilterContentViewModel", true).put("app.filter2.FilterTabFragment", true).put("app.library.favorite.BookmarkViewModel", true).put("app.library.favorite.FavoriteChannelViewModel", true).put("app.library.favorite.LibraryFavoriteViewModel", true).put("app.main.MainViewModel", true).put("app.c2.movie.MovieViewModel", true).put("app.search3.SearchViewModel", true).put("app.section.SectionViewModel", true).put("app.legal.SettingViewModel", true).put("app.subject.filter.SubjectFilterViewModel2", true).put("app.topic.TopicSectionsViewModel", true).put("app.vod2.ContentViewModel", true).put("app.vod2.SimpleViewModel", true).put("app.vod.VodViewModel", true).put("app.welcome.WelcomeViewModel", true).build();
        // Turns the name-keyed map into one keyed by Class, as the declared Map<Class<?>, Boolean>
        // type requires.
        Map<Class<?>, Boolean> flagMap = LazyClassKeyMap.of(build);
        ParserOptions parserOptions = new ParserOptions();
        // ParserOptions receives the module and component by field assignment, so the bundle
        // carries the same graph this scope was built from.
        parserOptions.module = this.appModule;
        parserOptions.component = this.appComponent;
        return new FactoryBundle(flagMap, parserOptions);
    }

    /** The Firebase reporter of ad logs a fragment of this activity registers. */
    public static FirebaseBannerReporter provideFragmentHelper(FeatureFlagProvider component) {
        FirebaseBannerReporter reporter = new FirebaseBannerReporter();
        // Only the application context and the shared config are set on the reporter before it is
        // returned.
        reporter.context = component.appModule.contextHolder.context;
        reporter.config = (ILiTVConfig) component.appModule.configProvider.get();
        return reporter;
    }

    /** The ComScore tracker of ad logs, one for each fragment that asks. */
    public ComScoreTracker provideActivityHelper() {
        return new ComScoreTracker();
    }

    @Override
    public AppDelegate fragmentComponent() {
        return new AppDelegate(appModule, appComponent, this);
    }
}
