/*
 * Base fragment that shows notices in two ways: an AlertDialogFragment through the child fragment
 * manager, or an inline overlay inflated from layout_fake_dialog and added to the fragment's root
 * when that root is a ConstraintLayout. checkSystemNotification fetches a bulletin after a
 * one-second delay and, if one comes back, shows it through showSystemNotification and showDialog
 * as an overlay. Each show method first dismisses the AlertDialogFragment kept in progressDialog.
 * The overlay binding is inflated once, cached and detached from its parent before each reuse.
 * Lifecycle callbacks log and keep isStopped current, and the open hooks let the host activity
 * pass on touches, keys, playback commands and back-stack changes.
 */
package app.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.action.CallbackAction
import app.bulletin.BulletinUrlBuilder as BulletinService
import app.databinding.AbstractEditRowBinding
import app.dialog.AlertDialogFragment
import app.dialog.style.DialogStyle
import app.errordialog.ErrorDialogCallback
import logging.AppLog
import app.uri.chain.DefaultChain
import app.util.removeFromParent
import app.welcome.WelcomeActionCallback
import app.welcome.fetchBulletin
import com.bumptech.glide.l_2
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.system_notification.SystemNotificationDTO
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import com.normedex.tyt.mobile.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil

@AndroidEntryPoint
open class BaseFragment : InjectableFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Hilt injects this before it is used; checkSystemNotification calls the fetchBulletin
     * extension on it.
     */
    @Inject lateinit var systemNotificationRepo: BulletinService
    /**
     * Supplies the project number for the bulletin request and the puid read in onViewCreated.
     */
    @Inject lateinit var liTVConfig: ILiTVConfig

    /**
     * Created lazily by getFakeDialog and shared by showErrorDialogDetailed and showDialog; it
     * stays null if inflation failed, and onDestroy detaches its root.
     */
    private var fakeDialogBinding: AbstractEditRowBinding? = null
    /**
     * Holds the last AlertDialogFragment from showErrorDialog; each show method dismisses it
     * before showing anything new.
     */
    private var progressDialog: AlertDialogFragment? = null

    /**
     * True from onStop until the next onStart; it is open, so subclasses may override it.
     */
    open var isStopped = false
    /**
     * popToMain sets this just before popping; this class only ever sets it to true.
     */
    var isPopping = false

    @JvmField val pendingDialogs = DefaultChain()
    /**
     * Starts as BACKGROUND and changes only through onBackStackChanged2 or direct assignment.
     */
    var navigationState: NavigationState = NavigationState.BACKGROUND
    /**
     * Holds the pending bulletin check so that a new call can cancel it; at most one check runs at
     * a time.
     */
    private var notificationJob: Job? = null

    /**
     * Several calls within a second end in one fetch, because each call cancels the last job;
     * lifecycleScope also cancels the job when the fragment is destroyed.
     */
    fun checkSystemNotification() {
        notificationJob?.cancel()
        notificationJob = lifecycleScope.launch {
            try {
                // If the job is cancelled during this delay, CancellationException is thrown, and
                // the catch below also takes it and logs it.
                delay(1000)
                val fromProjectNum: String? = liTVConfig.getProjectNum()
                Log.d(
                    "BaseFragment",
                    "[systemNotification flow] checkLiTVSystemNotification from projectNum : $fromProjectNum",
                )
                // A null response means there is no bulletin to show, and the check ends there.
                val response: SystemNotificationDTO? = systemNotificationRepo.fetchBulletin(fromProjectNum)
                if (response == null) {
                    Log.d(
                        "BaseFragment",
                        "[systemNotification flow] systemNotificationUseCase API response null -> do not thing",
                    )
                } else {
                    Log.c(
                        "BaseFragment",
                        "[systemNotification flow] systemNotificationUseCase API response data success -> change state WelcomeState.ShowSystemNotificationDialog",
                    )
                    // Passes empty lambdas, so neither button runs any extra action.
                    showSystemNotification(response, {}, {})
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.c(
                    "BaseFragment",
                    "[systemNotification flow] checkLiTVSystemNotification exception : ${e.message} -> do not thing",
                )
            }
        }
    }

    /**
     * Returns false by default, leaving the touch unconsumed; subclasses override it to act on
     * activity-level touches.
     */
    open fun onActivityTouch(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Inflates once with attachToParent false, so the root is used only for layout params. If the
     * root is not a ViewGroup, the cast throws; if the fragment is detached, requireContext
     * throws. Both are caught, and the cached binding, or null, is returned.
     */
    fun getFakeDialog(): AbstractEditRowBinding? {
        try {
            if (fakeDialogBinding == null) {
                val inflater = LayoutInflater.from(requireContext())
                fakeDialogBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_fake_dialog,
                    getView() as ViewGroup?,
                    false,
                )
            }
        } catch (error: Exception) {
            l_2.f("getFakeDialog exception ", error.message, "BaseFragment")
        }
        // Detaches the cached root before it is handed out, so the caller's addView does not fail
        // because the child already has a parent.
        fakeDialogBinding?.root?.let { removeFromParent(it) }
        // Consuming every touch on the overlay stops the views beneath it from reacting while it
        // is shown.
        fakeDialogBinding?.root?.setOnTouchListener { v, event ->
            true
        }
        return fakeDialogBinding
    }

    /**
     * Stores the new state and logs the change from the old one.
     */
    open fun onBackStackChanged2(newNavigationState: NavigationState) {
        val old = this.navigationState
        this.navigationState = newNavigationState
        Log.d(
            "BaseFragment",
            "onBackStackChanged, from : $old to : $newNavigationState, $this",
        )
    }

    open fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    /** A playback request from the host activity (the player screens act on it). */
    open fun onPlaybackCommand(command: app.playback.PlaybackCommand) {}

    /**
     * Pops one entry from the host's supportFragmentManager, asynchronously; it does nothing when
     * the host is not a MainActivity or the fragment is detached.
     */
    fun popToMain() {
        val ac = activity
        if (ac is MainActivity) {
            isPopping = true
            ac.supportFragmentManager.popBackStack()
        }
    }

    /** Closes this page (the settings pages' back button): the same pop as popToMain. */
    fun close() = popToMain()

    /**
     * GONE removes the bottom view from layout entirely rather than only hiding it; it does
     * nothing outside MainActivity.
     */
    fun setBottomViewVisible2(who: String, isVisible: Boolean) {
        Log.d(
            "BaseFragment",
            "setBottomViewVisible($isVisible), who = $who",
        )
        val ac = activity
        if (ac is MainActivity) {
            val binding = ac.binding
            binding.bottomView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Replaces any tracked dialog with a new AlertDialogFragment and passes showGoToWelcomePage to
     * its dismiss callback.
     */
    open fun showErrorDialog(e: LiTVError, showGoToWelcomePage: Boolean) {
        Log.c(
            "BaseFragment",
            "showErrorDialog($e, $showGoToWelcomePage), view = ${view}",
        )

        progressDialog?.dismiss()
        val title = getString(R.string.notice)
        val code = e.code
        val message = e.message

        val dialog = AlertDialogFragment().apply {
            createdCallback = ErrorDialogCallback(title, this@BaseFragment, code, false)
            dismissCallback = ChannelTouchListener(showGoToWelcomePage, this@BaseFragment)
        }
        progressDialog = dialog
        val style = DialogStyle.DEFAULT
        // show() commits its transaction asynchronously, so the dialog's view usually does not
        // exist yet at this point; that is why readyCallback is set below.
        dialog.show(childFragmentManager, "")
        // Runs now if the dialog view already exists, otherwise once it is created.
        val onViewCreated = CallbackAction(8, dialog, style)
        dialog.readyCallback = onViewCreated
        if (dialog.viewCreated) {
            onViewCreated.invoke(dialog)
        }
    }

    @JvmOverloads
    fun showErrorDialogDetailed(
        liTVError: LiTVError,
        title: String = requireActivity().getString(R.string.notice),
        value: String = requireActivity().getString(R.string.ok),
        callback: WelcomeActionCallback? = null,
        subtitle: String = "",
        forceForeground: Boolean = true,
    ) {
        progressDialog?.dismiss()
        val binding = getFakeDialog()
        if (binding == null) {
            showErrorDialog(liTVError, true)
        } else {
            val view = view
            if (view == null) {
                showErrorDialog(liTVError, true)
            } else if (view !is ConstraintLayout) {
                showErrorDialog(liTVError, true)
            } else {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                )
                // MATCH_PARENT makes the overlay fill the root, and because it is added last it
                // draws above the existing children.
                view.addView(binding.root, params)
                binding.countView.text = title
                // For example, message "Timeout" with code 500 gives "Timeout", a blank line, then
                // the code label followed by "500".
                binding.titleView.text = "${liTVError.message}\n\n" +
                        "錯誤代碼 : ${liTVError.code}"
                binding.valueView.text = value

                // An empty subtitle hides the second row with GONE and clears its text.
                if (subtitle.isEmpty()) {
                    binding.subtitleView.text = ""
                    binding.subtitleView.visibility = View.GONE
                } else {
                    binding.subtitleView.text = subtitle
                    binding.subtitleView.visibility = View.VISIBLE
                }
                // The confirm button's click goes through AdPlayEvent, which receives the overlay
                // binding, the callback and forceForeground.
                binding.valueView.setOnClickListener(
                    AdPlayEvent(forceForeground, this@BaseFragment, binding, callback, 0)
                )
            }
        }
    }

    /**
     * Unlike showErrorDialogDetailed, this returns silently with nothing shown when the overlay
     * cannot be built.
     */
    fun showDialog(
        title: String, subTitle: String, value: String = requireActivity().getString(R.string.ok),
        primaryCallback: (() -> Any?)? = null,
        url: String = "", secondCallback: (() -> Any?)? = null,
        forceForeground: Boolean = true
    ) {
        progressDialog?.dismiss()
        val binding = getFakeDialog() ?: return
        val view = view ?: return
        if (view !is ConstraintLayout) {
            return
        }
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        )
        view.addView(binding.root, params)

        binding.countView.text = title
        binding.titleView.text = subTitle

        binding.valueView.text = value

        // The second row appears only when both url and secondCallback are present; for example,
        // url "More" with a null callback keeps it hidden.
        if (url.isEmpty() || secondCallback == null) {
            binding.subtitleView.text = ""
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.text = url
            binding.subtitleView.visibility = View.VISIBLE
        }
        binding.valueView.setOnClickListener(
            AdPlayEvent(forceForeground, this@BaseFragment, binding, primaryCallback, 1)
        )
        // The listener is set even when the row is GONE, and a GONE view receives no clicks.
        binding.subtitleView.setOnClickListener(
            com.google.android.material.snackbar.a(4, binding, secondCallback)
        )
    }

    /**
     * A null message becomes empty and a null title gets a default. The caption is shown only when
     * both uri and uriCaption are non-empty; uri itself is never passed to showDialog.
     */
    fun showSystemNotification(
        systemNotificationDTO: SystemNotificationDTO,
        onBtn1: (() -> Any?)?,
        onBtn2: (() -> Any?)?,
    ) {
        val msg = systemNotificationDTO.message ?: ""

        val title = systemNotificationDTO.title ?: "系統公告"
        val hasUrl = systemNotificationDTO.uri.isNullOrEmpty().not()
        val hasUrlText = systemNotificationDTO.uriCaption.isNullOrEmpty().not()

        showDialog(
            title = title,
            subTitle = msg,
            value = resources.getString(R.string.ok),
            primaryCallback = onBtn1,
            url = if (hasUrl && hasUrlText) systemNotificationDTO.uriCaption!! else "",
            secondCallback = onBtn2,
            forceForeground = false,
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(
            "BaseFragment",
            "lifeCircle : onHiddenChanged($hidden) : ${this::class.simpleName}",
        )
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        AppLog.log(
            "lifeCircle : onStart() : ",
            this::class.simpleName,
            "BaseFragment",
        )
        // Cleared on every start, so isStopped is true only while the fragment is stopped.
        isStopped = false
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        AppLog.log(
            "lifeCircle : onStop() : ",
            this::class.simpleName,
            "BaseFragment",
        )
        // Set after super.onStop, so subclass code running later in onStop sees true.
        isStopped = true
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        AppLog.log(
            "lifeCircle : onResume() : ",
            this::class.simpleName,
            "BaseFragment",
        )
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        AppLog.log(
            "lifeCircle : onPause() : ",
            this::class.simpleName,
            "BaseFragment",
        )

    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the cached overlay root so it is not left inside a view hierarchy after the
        // fragment is destroyed.
        fakeDialogBinding?.root?.let { removeFromParent(it) }
        l_2.f("lifeCircle : onDestroy() : ", this::class.simpleName, "BaseFragment")
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        l_2.f("lifeCircle : onDestroyView() : ", this::class.simpleName, "BaseFragment")

    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(
            "BaseFragment",
            "lifeCircle : onViewCreated : ${this::class.simpleName}, parentFragment = ${parentFragment}, view = ${view}",
        )
        // Runs only for fragments that have no parent fragment.
        if (parentFragment == null) {
            requireContext()
            this::class.simpleName
            liTVConfig.getPuid()
        }
    }

    /**
     * Deprecated framework hook; this override only forwards to super and logs the value.
     */
    @CallSuper
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(
            "BaseFragment",
            "lifeCircle : setUserVisibleHint($isVisibleToUser) : ${this::class.simpleName}",
        )
    }
}
