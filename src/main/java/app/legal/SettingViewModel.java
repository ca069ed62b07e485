package app.legal;

import app.ui.BaseViewModel;
import app.network.ErrorMapper;
import app.usecase.M3u8ResolutionUseCase;
import app.usecase.SettingStore;
import app.usecase.TytPrefUtils;

import com.normedex.lib.api.ILiTVConfig;

import androidx.lifecycle.ViewModelKt;

import app.ads.AdUtils;
import app.reflect.JavaTypeUtils;
import kotlin.jvm.functions.Function1;
import launcher.CoroutineLauncher;
import resolution.QualityLabels;
import resolution.StreamInfo;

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

	/**
	 * Hands callback the quality option whose name is the stored resolution's label, or null when
	 * none has it.
	 */
	public final void loadResolution(QualityLabels labels, Function1 callback) {
		String label = labels.toLabel(appState.getVideoResolution(true));
		StreamInfo found = null;
		for (StreamInfo option : AdUtils.getQualityOptions()) {
			if (JavaTypeUtils.equalsNullSafe(option.fakeResolutionName, label)) {
				found = option;
				break;
			}
		}
		callback.invoke(found);
	}

	/** Reads the stored scale mode in this view model's scope and hands it to callback. */
	public final void loadScaleMode(Function1 callback) {
		CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new AspectRatioLoader(this, callback, null), 3);
	}

	/** Reads the stored skip-theme flag in this view model's scope and hands it to callback. */
	public final void loadSkipTheme(Function1 callback) {
		CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SkipThemeLoader(this, callback, null), 3);
	}
}
