package app.debug;

import app.network.ErrorMapper;

import app.ui.BaseViewModel;

import switcher.SwitchRepository;

/**
 * Holds the switch repository and passes the error mapper up to BaseViewModel.
 */
public final class DebugViewModel extends BaseViewModel {
   public final SwitchRepository repository2;

   public DebugViewModel(SwitchRepository repository, ErrorMapper errorMapper) {
      super(errorMapper);
      this.repository2 = repository;
   }
}
