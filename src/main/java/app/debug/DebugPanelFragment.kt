/*
 * Hosts a password-gated debug menu: onCreateView inflates the layout, and onViewCreated sets up a
 * password row, the toolbar and the list. When debug mode is already on, the row is hidden and
 * hideKeyboardAndRefresh fills the list at once. Otherwise the row stays until confirmPassword
 * saves the typed text into the debug config and the check passes. hideKeyboardAndRefresh also
 * dismisses the keyboard and, on a BaseActivity host, posts one of two runnables to the UI thread
 * depending on debug mode. refresh rebuilds the view through a detach-attach transaction, and the
 * companion reads and writes the saved debug config.
 */
package app.debug

import annotations.isDebugModeEnabled
import annotations.loadDebugConfig
import annotations.saveDebugConfig

import com.normedex.tyt.debug.DebugConfig

import app.ui.BaseActivity
import app.ui.EnvironmentLabelTask
import app.ui.widget.PillButtonController

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.AbstractListToolbarBinding

import api.factory.DialogTouchListener
import com.normedex.tyt.mobile.R

class DebugPanelFragment : InjectableBaseFragment()
{
    /**
     * The layout manager is built on first read through LinearLayoutManagerFactory case 1; the
     * same factory class with case 0 serves as the toolbar's back listener.
     */
    private val layoutManagerLazy = lazy(
        LinearLayoutManagerFactory(this, 1)
    )

    /**
     * Creates the view model lazily in this fragment's own ViewModelStore, so it lives as long as
     * the fragment and not the activity; the creation extras and the factory are the fragment's
     * defaults.
     */
    @JvmField val viewModelLazy: Lazy<DebugViewModel> = createViewModelLazy(
        DebugViewModel::class,
        { lazy(LazyThreadSafetyMode.NONE) { this }.value.viewModelStore },
        {
            val owner = lazy(LazyThreadSafetyMode.NONE) { this }.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            val owner = lazy(LazyThreadSafetyMode.NONE) { this }.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: this@DebugPanelFragment.defaultViewModelProviderFactory
        }
    )

    @JvmField var inputText: String = ""

    /**
     * Looked up from the application context on the first hideKeyboardAndRefresh call and reused
     * after that; it stays null if the lookup fails.
     */
    private var inputMethodManager: InputMethodManager? = null

    private lateinit var binding: AbstractListToolbarBinding

    private val adapter = MenuItemAdapter()

    @JvmField var lastInput: String = ""

    private val adapterHelper = PillButtonController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_mode, container, false, DataBindingUtil.getDefaultComponent())
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)

        setBottomViewVisible2("TvBaseFragment", false)

        PillButtonController.attach(
            adapterHelper,
            binding.rootLayout
        )

        binding.root.setOnTouchListener(DialogTouchListener(6))

        binding.rowBinding.countView.text = "請輸入密碼"
        binding.rowBinding.titleView.visibility = View.GONE
        binding.rowBinding.editField.visibility = View.VISIBLE
        binding.rowBinding.subtitleView.visibility = View.GONE
        binding.rowBinding.valueView.visibility = View.VISIBLE
        binding.rowBinding.valueView.text = "確認"

        binding.rowBinding.valueView.setOnClickListener(
            androidx.mediarouter.app.a(this, 8)
        )

        // With debug mode already on, the password prompt is skipped and the menu is shown
        if (isDebugModeEnabled())
        {
            binding.rowBinding.container.visibility = View.GONE
            hideKeyboardAndRefresh()
        }
        else
        {
            binding.rowBinding.container.visibility = View.VISIBLE
        }

        binding.toolbar.setOnNavBackClickListener(
            LinearLayoutManagerFactory(this, 0)
        )

        // layoutManagerLazy is first read here, so its layout manager is created only when the
        // view is being set up.
        binding.recyclerView.setLayoutManager(layoutManagerLazy.value as LinearLayoutManager)
        binding.recyclerView.setAdapter(adapter)

        adapter.clickListener = DebugMenuItemBinder(this, 0)
        adapter.actionListener = DebugMenuAction(this, 0)
    }

    /**
     * Called from onViewCreated when debug mode is on and from confirmPassword after a passing
     * check: it dismisses the keyboard from the password field, replaces the menu's items, then
     * updates the host activity.
     */
    fun hideKeyboardAndRefresh()
    {
        // Any failure in reaching or using the input method service is swallowed, so the menu
        // still loads.
        try
        {
            if (inputMethodManager == null)
            {
                inputMethodManager =
                    requireActivity()
                        .applicationContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager?
            }

            inputMethodManager?.hideSoftInputFromWindow(
                binding.rowBinding.editField.windowToken,
                0
            )
        }
        catch (_: Exception)
        {
        }

        // Twelve entries, shown in this order from the player debug view down to closing debug
        // mode.
        val items = arrayListOf(
            DebugMenuItem.PlayerDebugView,
            DebugMenuItem.CrazyMidrollVod,
            DebugMenuItem.CrazyMidrollChannel,
            DebugMenuItem.DeviceInfo,
            DebugMenuItem.SwitchToDev,
            DebugMenuItem.SwitchToStaging,
            DebugMenuItem.SwitchToProduction,
            DebugMenuItem.FirebaseId,
            DebugMenuItem.FirebaseFCMToken,
            DebugMenuItem.SleepTimeConfig,
            DebugMenuItem.SqliteHash,
            DebugMenuItem.CloseDebugMode
        )

        // The callback gets the adapter, whose items still hold the previous list, together with
        // the new list; updates are dispatched before adapter.items is replaced.
        val diffResult =
            DiffUtil.calculateDiff(MenuItemDiffCallback(adapter, items))

        diffResult.dispatchUpdatesTo(adapter)

        // A copy is stored, so the adapter does not share the local list.
        adapter.items = ArrayList(items)

        val activity = requireActivity()

        // A host that is not a BaseActivity gets no update. With debug mode on, an
        // EnvironmentLabelTask runs on the UI thread; otherwise a different runnable, case 15,
        // runs there.
        if (activity is BaseActivity)
        {
            if (isDebugModeEnabled())
            {
                val task = EnvironmentLabelTask(activity, activity)
                activity.runOnUiThread(task)
            }
            else
            {
                activity.runOnUiThread(
                    androidx.constraintlayout.helper.widget.a(activity, 15)
                )
            }
        }
    }

    /**
     * The prompt's confirm (click case 8): the typed password is saved in the debug config (a new
     * one when none is saved) and goes through the check, which wipes the saved config on a
     * mismatch. When it passes, the prompt hides and the menu shows, as in onViewCreated.
     */
    fun confirmPassword(): Boolean
    {
        val config = loadDebugConfig() ?: DebugConfig()
        // Every attempt is written first, since the check that follows takes no argument and reads
        // the stored config; on failure the prompt stays visible.
        saveDebugConfig(config.copy(debugPasswordNotSha256 = binding.rowBinding.editField.text.toString()))
        if (!isDebugModeEnabled())
        {
            return false
        }
        binding.rowBinding.container.visibility = View.GONE
        hideKeyboardAndRefresh()
        return true
    }

    /**
     * Redraws the panel: the view is made again, so the password prompt or the menu shows as the
     * debug mode now stands.
     */
    fun refresh()
    {
        // Detach then attach in one transaction destroys and recreates the view, so onCreateView
        // and onViewCreated run again; commit schedules the change instead of running it at once.
        parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
    }

    companion object
    {
        const val DEFAULT_VALUE = 0

        /** The debug settings as saved now (annotations' loader and saver, which keep its shared copy). */
        @JvmStatic fun loadConfigForTest() = annotations.loadDebugConfig()
        @JvmStatic fun saveConfig(config: com.normedex.tyt.debug.DebugConfig) = annotations.saveDebugConfig(config)
    }
}
