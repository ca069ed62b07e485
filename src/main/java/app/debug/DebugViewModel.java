/*
 * Keeps the device-environment use case for the debug panel and hands the error mapper to
 * BaseViewModel.
 */
package app.debug;

import app.network.ErrorMapper;

import app.ui.BaseViewModel;

import devenv.DeviceEnvUseCase;

public final class DebugViewModel extends BaseViewModel {
   public final DeviceEnvUseCase repository;

   public DebugViewModel(DeviceEnvUseCase repository, ErrorMapper errorMapper) {
      super(errorMapper);
      this.repository = repository;
   }
}
