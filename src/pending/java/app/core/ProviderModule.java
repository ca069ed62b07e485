package app.core;

/**
 * Holds one ServiceProvider per index from 0 to 21, all sharing the same AppModule and
 * AppComponent. Each field name spells the index it was given. A new case in ServiceProvider needs
 * a matching field here, and reusing an index would make two fields build the same type.
 */
public final class ProviderModule extends BaseComponentImpl {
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
   * Construction order does not matter: each ServiceProvider only stores its arguments, so nothing
   * is built until a provider's get() is called.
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
}
