/*
 * Creates twenty-two ServiceProvider instances, one per view model, all sharing the same AppModule
 * and AppComponent and differing only by an index from 0 to 21. It publishes them in a map keyed
 * by view model class name. A lookup in getHiltViewModelMap returns the provider for a class, and
 * calling get() on that provider runs the ServiceProvider switch case matching its index, so
 * field, index and map key must stay aligned. The providers are built once in the constructor and
 * kept in final fields, while the map is built anew on each call to getHiltViewModelMap.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

public final class ProviderModule extends BaseComponentImpl {
  /**
   * Holds the provider for index 0, and the fields below follow the same pattern up to index 21.
   */
  public final ServiceProvider providerZero;

  public final ServiceProvider providerOne;

  public final ServiceProvider providerTwo;

  public final ServiceProvider providerThree;

  public final ServiceProvider providerFour;

  public final ServiceProvider providerFive;

  public final ServiceProvider providerSix;

  public final ServiceProvider providerSeven;

  public final ServiceProvider providerEight;

  public final ServiceProvider providerNine;

  public final ServiceProvider providerTen;

  public final ServiceProvider providerEleven;

  public final ServiceProvider providerTwelve;

  public final ServiceProvider providerThirteen;

  public final ServiceProvider providerFourteen;

  public final ServiceProvider providerFifteen;

  public final ServiceProvider providerSixteen;

  public final ServiceProvider providerSeventeen;

  public final ServiceProvider providerEighteen;

  public final ServiceProvider providerNineteen;

  public final ServiceProvider providerTwenty;

  public final ServiceProvider providerTwentyOne;

  /**
   * Each provider's index is the number spelled in its field name; for example, providerTwelve
   * gets 12, which ServiceProvider.get() turns into a MovieViewModel. Adding a view model takes a
   * new field, an index here, a matching switch case and a map entry that all use the same number.
   */
  public ProviderModule(AppModule appModuleParam, AppComponent appComponentParam) {
    providerZero = new ServiceProvider(appModuleParam, appComponentParam, 0);
    providerOne = new ServiceProvider(appModuleParam, appComponentParam, 1);
    providerTwo = new ServiceProvider(appModuleParam, appComponentParam, 2);
    providerThree = new ServiceProvider(appModuleParam, appComponentParam, 3);
    providerFour = new ServiceProvider(appModuleParam, appComponentParam, 4);
    providerFive = new ServiceProvider(appModuleParam, appComponentParam, 5);
    providerSix = new ServiceProvider(appModuleParam, appComponentParam, 6);
    providerSeven = new ServiceProvider(appModuleParam, appComponentParam, 7);
    providerEight = new ServiceProvider(appModuleParam, appComponentParam, 8);
    providerNine = new ServiceProvider(appModuleParam, appComponentParam, 9);
    providerTen = new ServiceProvider(appModuleParam, appComponentParam, 10);
    providerEleven = new ServiceProvider(appModuleParam, appComponentParam, 11);
    providerTwelve = new ServiceProvider(appModuleParam, appComponentParam, 12);
    providerThirteen = new ServiceProvider(appModuleParam, appComponentParam, 13);
    providerFourteen = new ServiceProvider(appModuleParam, appComponentParam, 14);
    providerFifteen = new ServiceProvider(appModuleParam, appComponentParam, 15);
    providerSixteen = new ServiceProvider(appModuleParam, appComponentParam, 16);
    providerSeventeen = new ServiceProvider(appModuleParam, appComponentParam, 17);
    providerEighteen = new ServiceProvider(appModuleParam, appComponentParam, 18);
    providerNineteen = new ServiceProvider(appModuleParam, appComponentParam, 19);
    providerTwenty = new ServiceProvider(appModuleParam, appComponentParam, 20);
    providerTwentyOne = new ServiceProvider(appModuleParam, appComponentParam, 21);
  }

  /**
   * Each view model's provider under the view model's class name, the same names and order as the
   * keys in FeatureFlagProvider.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The builder is sized for the 22 entries and maps class-name strings to provider objects. The
    // raw Map cast lets this String-keyed map pass to LazyClassKeyMap.of, which answers lookups by
    // Class through the class's name. For example, a lookup for app.vod.VodViewModel returns
    // providerTwenty, whose get() builds the view model in case 20. ImmutableMap's builder throws
    // at build() on a duplicate key, so each name may appear only once.
    return LazyClassKeyMap.of((Map) ImmutableMap.<String, Object>builderWithExpectedSize(22).put("app.epg.ui.FavoriteChannelViewModelBase", providerZero).put("app.epg.ui.FavoriteChannelViewModel", providerOne).put("app.epg.ui.LineupViewModel", providerTwo).put("app.epg.ui.CategoryScheduleViewModel", providerThree).put("app.channel.ChannelViewModel", providerFour).put("app.debug.DebugViewModel", providerFive).put("app.filter3.FilterContentViewModel", providerSix).put("app.filter2.FilterTabFragment", providerSeven).put("app.library.favorite.BookmarkViewModel", providerEight).put("app.library.favorite.FavoriteChannelViewModel", providerNine).put("app.library.favorite.LibraryFavoriteViewModel", providerTen).put("app.main.MainViewModel", providerEleven).put("app.c2.movie.MovieViewModel", providerTwelve).put("app.search3.SearchViewModel", providerThirteen).put("app.section.SectionViewModel", providerFourteen).put("app.legal.SettingViewModel", providerFifteen).put("app.subject.filter.SubjectFilterViewModel2", providerSixteen).put("app.topic.TopicSectionsViewModel", providerSeventeen).put("app.vod2.ContentViewModel", providerEighteen).put("app.vod2.SimpleViewModel", providerNineteen).put("app.vod.VodViewModel", providerTwenty).put("app.welcome.WelcomeViewModel", providerTwentyOne).build());
  }

  /**
   * Returns an empty immutable map, so this class lists nothing for assisted creation and its view
   * models come only through getHiltViewModelMap.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }
}
