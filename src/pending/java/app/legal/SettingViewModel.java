package app.legal;

import app.ui.BaseViewModel;
import app.network.ErrorMapper;
import app.usecase.M3u8ResolutionUseCase;
import app.usecase.SettingStore;
import app.usecase.TytPrefUtils;

import com.normedex.lib.api.ILiTVConfig;

public final class SettingViewModel extends BaseViewModel {

	public final TytPrefUtils appState;
	public final ILiTVConfig config;
	public final SettingStore settingStore;

	public SettingViewModel(
			TytPrefUtils appState,
			M3u8ResolutionUseCase settingStore,
			ILiTVConfig iLiTVConfig,
			ErrorMapper errorMapper
	) {
		super(errorMapper);
		this.appState = appState;
		// The M3u8ResolutionUseCase argument is kept as the SettingStore field, so that type must
		// stay assignable to SettingStore.
		this.settingStore = settingStore;
		this.config = iLiTVConfig;
	}

}
