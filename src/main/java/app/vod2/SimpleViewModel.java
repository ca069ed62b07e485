/*
 * View model with no state of its own beyond the error mapper passed to BaseViewModel.
 */
package app.vod2;

import app.network.ErrorMapper;
import app.ui.BaseViewModel;

public final class SimpleViewModel extends BaseViewModel {
  public SimpleViewModel(ErrorMapper errorMapper) {
    super(errorMapper);
  }

}
