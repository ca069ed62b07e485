/*
 * A settings screen whose rows, sliders and view-model results go to small listener classes that
 * receive this fragment and an index selecting their behaviour. onCreateView inflates the binding.
 * onViewCreated attaches the bottom sheet, wires the toolbar, rows and sliders, and asks the view
 * model to load resolution, scale mode and skip theme. onResume syncs the volume slider with the
 * current volume and reapplies the stored brightness. Brightness writes to preferences are
 * debounced through brightnessJob.
 */
package app.legal

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.SettingsBinding2
import app.player2.VolumeController
import app.player4.LabeledOption
import app.player4.ScaleMode
import app.ui.widget.BottomSheetController
import app.usecase.TytPrefUtils
import com.bumptech.glide.l_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resolution.QualityLabels
import resolution.StreamInfo

/**
 * Settings screen with resolution, feature action and scale rows plus
 * volume and brightness sliders; its state comes from [SettingViewModel].
 */
@AndroidEntryPoint
class DisplaySettingsFragment : HiltFragmentE() {

    /**
     * Set in onCreateView; each method here that touches views needs it set first.
     */
    lateinit var binding: SettingsBinding2


    /**
     * Inflates the settings layout and returns its root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SettingsBinding2>(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    /**
     * Bottom sheet helper bound to the sheet container.
     */
    lateinit var sliderHelper: BottomSheetController



    /**
     * Created on first access and scoped to this fragment, so it outlives configuration changes.
     */
    val viewModel: SettingViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Reading the volume here creates the VolumeController on first resume through the lazy
        // brightnessLevel.
        val currentVolume = audioLevel.getVolumePercent()
        // Any exception from the slider or controller is dropped, so the brightness step below
        // still runs.
        try {
            binding.volumeSlider.progress = currentVolume
            audioLevel.setVolumePercent(currentVolume)
        } catch (e: Exception) {
        }
        val currentBrightness =
            prefUtils.getPlayerBrightnessProgress()
        // The value comes from preferences, and setBrightness schedules writing it back after the
        // delay.
        setBrightness(currentBrightness)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binder = binding
        // The sheet controller is bound to its container and attached to the option list before
        // the no-op callback is assigned.
        sliderHelper = BottomSheetController(binder.sheetContainer).also { it.attach(binder.optionList) }
        sliderHelper.callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {}
            override fun onSlide(sheet: View, slideOffset: Float) {}
        }
            binding.toolbar.setNavBackVisible(true)
            binding.toolbar.setOnNavBackClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        val resolutionTextMap =
            QualityLabels(resources)
        // Observer index 0 receives the resolution result; indexes 1 and 2 below receive scale
        // mode and skip theme.
        viewModel.loadResolution(resolutionTextMap, SettingStateObserver(this, 0))
        // The row listeners share one class and are told apart by index: 0 resolution, 1 scale,
        // 2 the system notification settings.
        binding.resolutionRow.setOnClickListener(SettingRowClickListener(this,0))

        // Starts on the original-ratio text to match currentOption's initial value until
        // loadScaleMode reports.
        binding.scaleRow.setRightSubText(resources.getString(R.string.scale_original_ratio))
        binding.scaleRow.setOnClickListener(SettingRowClickListener(this,1))
        binding.notificationRow.setOnClickListener(SettingRowClickListener(this,2))

        // Index 0 drives volume and index 1 brightness.
        binding.volumeSlider.setOnSeekBarChangeListener(SeekBarChangeListener(this,0))
        binding.brightnessSlider.setOnSeekBarChangeListener(SeekBarChangeListener(this,1))

        viewModel.loadScaleMode(SettingStateObserver(this, 1))
        viewModel.loadSkipTheme(SettingStateObserver(this, 2))
    }


    /**
     * Public so helper classes can reach it; audioLevel delegates to it, so the controller exists
     * only after first use.
     */
    @JvmField val brightnessLevel: Lazy<VolumeController> = lazy(SettingFunction0(this, 1) as () -> VolumeController)
    private val audioLevel by brightnessLevel

    /**
     * Choices are listed in this order, and currentOption starts at the first.
     */
    @JvmField val options : ArrayList<LabeledOption> = arrayListOf(ScaleMode.ORIGINAL_RATIO,ScaleMode.FIT_SCREEN,ScaleMode.STRETCH)
    @JvmField var currentOption: LabeledOption = ScaleMode.ORIGINAL_RATIO

    @Inject
    lateinit var prefUtils: TytPrefUtils

    private var brightnessJob : Job? = null

    /**
     * The resolution option shown on the resolution row, null until one is loaded or picked.
     */
    @JvmField var audioHelper: StreamInfo? = null

    fun setBrightness(value:Int){
        try {
            binding.brightnessSlider.progress = value

            // Each call cancels the pending save before starting a new one. For example, a call
            // with 40 at 0 ms and one with 55 at 300 ms store only 55, at 800 ms. lifecycleScope
            // also cancels a save still pending at destruction.
            brightnessJob?.cancel()
            // Store the value only after the slider has rested for a moment.
            brightnessJob = lifecycleScope.launch {
                delay(500)
                prefUtils.setPlayerBrightnessProgress(value)
            }
        } catch (e: Exception) {
            l_2.f("setBrightness exception ", e.message, "FragmentSetting")
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
