/*
 * Runs the app's single-activity shell. Creation pins the font scale and orientation, asks once
 * for notification permission, and builds a TvFragmentSwitcher with three tab fragments driven by
 * the bottom bar. It then shows the topic tab with a WelcomeFragment on top. Welcome effects
 * arrive in onStateChange, and once the welcome closes, readUri sends the intent's uri (or an FCM
 * extra) through DefaultChain to pages that showFragment pushes onto the back stack. Key and touch
 * events go to the top back-stack fragment first. onStop schedules a FinishBroadcastWorker,
 * onStart cancels all work, and a registered receiver finishes the activity.
 */
package com.normedex.tyt.mobile.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import advertising.AppContextHolder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.config.TytConfigProvider
import app.ui.BaseFragment
import app.channel.ChannelFragment
import com.bumptech.glide.f_2
import com.comscore.Analytics
import com.google.android.gms.cast.framework.CastContext
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.tv.utils.FinishBroadcastWorker
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.LiTVApplication
import com.normedex.tyt.mobile.R
import com.normedex.tyt.mobile.ui.widget.WidgetPillButton
import app.databinding.MainBottomBaseBinding
import api.factory.EvaluationHelper
import app.filter2.FilterTabPagerFragment
import app.ui.BaseActivity
import app.ixnevio.initJiceSdk
import kotlinx.coroutines.launch
import app.legal.CopyrightFragment
import app.legal.DisplaySettingsFragment
import app.legal.HelpFragment as PersonFragment
import app.legal.PrivacyFragment
import app.legal.SettingsFragment
import app.legal.TermsFragment
import app.fragment.TabFragment
import app.main.MainMenuFragment
import app.main.loadMenu
import app.layout.filter.ContentKind
import page.PageRecorder
import page.PageState
import app.ui.widget.PillButtonController
import app.ui.widget.PillDirection
import app.ui.widget.Timing
import app.search3.SearchFragment
import app.section.SectionFragment
import app.subject.filter.SubjectFilterViewModel
import tvfragment.TvFragmentDefaults
import tvfragment.TvFragmentSwitcher
import uri.chain.UnknownUriChain
import app.uri.chain.AboutChain
import app.uri.chain.BrowserChain
import app.uri.chain.ChannelWatchChain
import app.uri.chain.CopyrightChain
import app.uri.chain.FilterChain
import app.uri.chain.LibraryChain
import app.uri.chain.PrivacyChain
import app.uri.chain.SearchChain
import app.uri.chain.SectionChain
import app.uri.chain.SettingChain
import app.uri.chain.ShareChain
import app.uri.chain.SubjectChain
import app.uri.chain.TermsChain
import app.uri.chain.TopicChain
import app.uri.chain.DefaultChain
import app.uri.chain.VodChain
import viewutil.ViewUtils
import app.vod.VodFragment
import app.welcome.ChannelViewModelStore
import app.welcome.CloseWelcomeEffect
import app.welcome.ErrorEffect
import app.welcome.NavigationEffect
import app.welcome.SimpleNameBase
import app.welcome.WelcomeFragment
import java.util.concurrent.TimeUnit

/**
 * Receives welcome effects through the onStateChange override and hosts every page in the
 * R.id.main_fl_fragment container.
 */
class MainActivity : BaseActivity(),
    ChannelViewModelStore {
    /**
     * One shared instance serves both the TOPIC_TAG switcher provider and getMainFragment(). The
     * JvmName keeps the property getter from clashing with the JVM signature of the explicit
     * getMainFragment() function.
     */
    @get:JvmName("mainFragmentLazy") private val mainFragment by lazy {
        MainMenuFragment()
    }
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBottomBaseBinding

    /**
     * Gets its pillButton in onCreate and loses it in onDestroy; onKeyDown uses it to show the
     * press-back-again hint.
     */
    val pillButtonController = PillButtonController()
    /**
     * delayMillis holds the time of the last counted back press; 0 means no exit press is pending.
     */
    val backKeyExitTimer = Timing()
    /**
     * Maps a uri string to one chain type, which readUri then dispatches on.
     */
    val uriChainParser = DefaultChain()
    private val pageState = PageState()
    private val pageRecorder = PageRecorder()

    /**
     * Non-null from onCreate until the first CloseWelcomeEffect removes the fragment and clears
     * this field.
     */
    private var welcomeFragment: WelcomeFragment? = null
    /**
     * Assigned in onCreate, which is why onDestroy checks isInitialized before touching it.
     */
    lateinit var fragmentSwitcher: TvFragmentSwitcher
    /**
     * The tab-bar channel page: default headend, empty channel, no back key, episode index 0,
     * empty content id.
     */
    private val channelFragment by lazy {
        newChannelFragment(config.getDefaultHeadendId(), "", false, 0, "")
    }
    private val personFragment by lazy {
        PersonFragment()
    }
    /**
     * Built on the first value access in onCreate, with this activity as its argument.
     */
    private val lazyEvaluationHelper = lazy<EvaluationHelper> {
        EvaluationHelper(this)
    }
    /** The context the advertising id is read with (Jice init). */
    val lazyCastHelper = lazy { AppContextHolder(applicationContext) }
    /**
     * Exposes the config inherited from BaseActivity under another name.
     */
    val liTvConfig get() = config
    private val lazyCastContext = lazy {
        CastContext.getSharedInstance(this)
    }

    /**
     * Created with the activity so the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val finishBroadcastReceiver = mkFinishBroadcastReceiver()

    // builds the receiver that closes this activity on the finish broadcast
    private fun mkFinishBroadcastReceiver(): BroadcastReceiver {
        // Ignores the intent's contents; any delivery of the registered action closes the
        // activity.
        return object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?
            ) {
                finish()
            }
        }
    }

    /**
     * Swaps in a context whose fontScale is 1, so the system font-size setting does not enlarge
     * the layouts. Any exception, including the NullPointerException from newBase!! on a null
     * context, falls back to attaching newBase unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        try {
            // 限制字體大小
            val configuration = newBase!!.resources.configuration
            configuration.fontScale = 1.toFloat()
            val context: Context = newBase.createConfigurationContext(configuration)
            super.attachBaseContext(context)
        } catch (e: Exception) {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Lets fragments observe every touch without consuming it. The top back-stack BaseFragment
     * gets the event alone; otherwise every BaseFragment is told. super is always called, so
     * normal view dispatch still runs, and exceptions from the fragments are ignored.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            val fragments = supportFragmentManager.fragments
            val topFragment = getTopFragmentFromBackStack()
            if (topFragment != null && topFragment is BaseFragment) {
                topFragment.onActivityTouch(ev)
            } else {
                // Walks from the most recently added fragment to the oldest. Because
                // onActivityTouch returns nothing here, every BaseFragment is notified, unlike in
                // onKeyDown.
                for (i in fragments.indices.reversed()) {
                    val fragment = fragments[i]
                    if (fragment is BaseFragment) {
                        Log.warn(TAG, "onKeyDown fragment $fragment")
                        fragment.onActivityTouch(ev)
                    }
                }
            }
        } catch (ex: Exception){

        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The order matters: the content view must exist before binding, the pill button and the
     * switcher are used, and the topic fragment is added before the welcome fragment so the
     * welcome sits above it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.info(TAG, "lifeCircle : onCreate, isTablet = ${resources.getBoolean(R.bool.isTablet)}, ${f_2.A(this)}")

        try {
            // Tablets follow the user's landscape rotation; every other device is locked to
            // portrait.
            requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

        try{
            (applicationContext as LiTVApplication).startComScoreAnalytics()
        }catch (ex: Exception){

        }

        // When f_2.H returns true, the Cast shared instance is obtained here, at creation, so it
        // exists before any later cast use.
        if (f_2.H(this, TAG)) {
            CastContext.getSharedInstance(this)
            Log.info(TAG, "GooglePlayService available, CastContext.getSharedInstance(this)")
        } else {
            Log.error(TAG, "GooglePlayService not available")
        }

        // Inflates activity_main and returns its binding; every binding access below depends on
        // this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        TytConfigProvider.setPlatformType(ILiTVConfig.PlatformType.AndroidMobile)

        try {
            (lazyEvaluationHelper.value as EvaluationHelper).onEnterApp()
        } catch (e1: Exception) {
        }

        Log.error(TAG, "KillProcessWorker test MainActivity onCreate instance = $this")
        // Removes every back-stack entry and every other fragment restored from saved state, so
        // only the fragments added below are present.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (savedInstanceState != null) {
            val restored = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.forEach { restored.remove(it) }
            restored.commitAllowingStateLoss()
        }
        // The bottom bar starts hidden.
        binding.bottomView.visibility = View.GONE  // default 不顯示

        /**
         * 請求通知, android13 後請求通知
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A private preference file records whether the permission dialog was ever shown, so
            // the app asks at most once per install.
            val sp = getSharedPreferences("litv_notification", Context.MODE_PRIVATE)
            Log.info("NotificationApiStrategy", "ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) =  ${ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)}, PackageManager.PERMISSION_GRANTED = ${PackageManager.PERMISSION_GRANTED}")
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // When the flag is already true, no request is made, whether the user granted or
                // denied earlier.
                val already = sp.getBoolean("already_request_permission", false)
                if(already){
                    Log.error("NotificationApiStrategy", "ContextCompat.checkSelfPermission ignore, already request permission")
                }else {
                    val activity = this
                    // The request is asynchronous. Request code 101 only identifies this request
                    // in a result callback.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        101
                    )
                    try {
                        // The flag is written right after asking, not when the user answers, so
                        // dismissing the dialog still counts as asked.
                        sp.edit()
                            .putBoolean("already_request_permission", true).apply()
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            Log.info("NotificationApiStrategy", "ContextCompat.checkSelfPermission, SDK_INT = ${Build.VERSION.SDK_INT}, ignore~~~~~")
        }

        // The bottom bar drives the switcher: TOPIC and PERSON map to their tabs, and any other
        // kind opens the channel tab.
        binding.bottomView.setOnItemClickListener { kind ->
            when (kind) {
                ContentKind.TOPIC -> fragmentSwitcher.switchTo(TOPIC_TAG)
                ContentKind.PERSON -> fragmentSwitcher.switchTo(PERSON_TAG)
                else -> fragmentSwitcher.switchTo(CHANNEL_TAG)
            }
        }

        // attach the pill button to the content view, creating it on first use
        val direction = PillDirection.BOTTOM
        // Because direction is BOTTOM, the button is placed bottom-center, lifted by
        // pill_bottom_margin.
        val controller = pillButtonController
        val group: ViewGroup = findViewById<FrameLayout>(android.R.id.content)!!
        // An existing view with the pill_button id is reused, so only one pill button is ever
        // attached to the content view.
        var button = findViewById<WidgetPillButton>(R.id.pill_button)
        if (button == null) {
            button = WidgetPillButton(this, null)
            button.id = R.id.pill_button
            // Starts fully transparent but VISIBLE, so it takes part in layout without being seen.
            button.alpha = 0.0f
            button.visibility = View.VISIBLE
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            when (direction) {
                PillDirection.BOTTOM -> {
                    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    params.bottomMargin = resources.getDimensionPixelSize(R.dimen.pill_bottom_margin)
                }
                PillDirection.TOP -> {
                    params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    params.topMargin = resources.getDimensionPixelSize(R.dimen.pill_top_margin)
                }
            }
            controller.direction = direction
            group.addView(button, params)
        }
        // Runs in both cases, so the controller always points at the button that is in the view
        // tree.
        controller.pillButton = button

        // Each provider returns a lazy singleton, so switching tabs reuses the same fragment
        // instance instead of building a new one.
        fragmentSwitcher = TvFragmentSwitcher(supportFragmentManager)
        fragmentSwitcher.register(TOPIC_TAG) {
            mainFragment
        }
        fragmentSwitcher.register(CHANNEL_TAG) {
            channelFragment
        }
        fragmentSwitcher.register(PERSON_TAG) {
            personFragment
        }
        fragmentSwitcher.defaults = TvFragmentDefaults.DEFAULT
        // show the topic page first
        val switcher = fragmentSwitcher
        // The first tab is added by hand rather than through switchTo, and currentKey is set to
        // match. This keeps the switcher's idea of the current tab in step with what is actually
        // in the container.
        val topicFragment = switcher.findFragment(TOPIC_TAG)
        if (topicFragment == null) {
            android.util.Log.e("TvFragmentSwitcher", "add topic fail, topic is no correspond fragment")
        } else {
            val transaction = switcher.fragmentManager.beginTransaction()
            transaction.add(R.id.main_fl_fragment, topicFragment)
            val commit = transaction.commit()
            switcher.currentKey = TOPIC_TAG
            android.util.Log.e("TvFragmentSwitcher", "currentKey = topic, commitResult = $commit")
        }

        // Added after the topic fragment into the same container, so its view is drawn above the
        // topic page until CloseWelcomeEffect removes it.
        this.welcomeFragment = WelcomeFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.main_fl_fragment, this.welcomeFragment!!).commitAllowingStateLoss()

        // Only this action is matched. On Android 13+ RECEIVER_NOT_EXPORTED blocks broadcasts from
        // other apps; older versions register without a flag.
        val filter = IntentFilter()
        filter.addAction("com.normedex.tyt.broadcast.finish")
        // Register the receiver with the appropriate flag for Android 13+
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(finishBroadcastReceiver, filter, RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver(finishBroadcastReceiver, filter)
        }
    }

    /**
     * Reacts to effects from the welcome flow. completedEffect loads the menu and starts the Jice
     * SDK; CloseWelcomeEffect reveals the main screen and handles the launch uri; errors are only
     * logged.
     */
    override fun onStateChange(state: SimpleNameBase) {
        when (state) {
            NavigationEffect.completedEffect -> {
                Log.info(TAG, "onStateChange ConfigReady")
                getMainFragment()?.let { fragment ->
                    Log.warn("FragmentMain2", "onLiTVConfigReady loadMenu")
                    val menuViewModel = fragment.getMenuViewModel()
                    // The menu load runs in the menu view model's scope, so it outlives a fragment
                    // view rebuild. Jice init runs in lifecycleScope and is cancelled if the
                    // activity is destroyed.
                    menuViewModel.viewModelScope.launch {
                        menuViewModel.loadMenu()
                    }
                }
                lifecycleScope.launch {
                    initJiceSdk(this@MainActivity)
                }
            }
            is CloseWelcomeEffect -> {
                Log.info(TAG, "onStateChange WelcomeClose")
                getMainFragment()?.apply {
                    // The main screen is shown from here on, with its bottom bar.
                    setBottomViewVisible2("FragmentMain2 WelcomeClose", true)
                    needsRefresh = true
                    refresh("FragmentMain2 WelcomeClose", true)
                    adHelper.showIntroductoryOverlay()
                }

                // A clickUri from the welcome flow wins over the intent. When one is present,
                // readUri is not called, so the intent's data is not read for this close.
                val clickUri = state.clickUri
                if (!clickUri.isNullOrEmpty()) {
                    getMainFragment()?.apply {
                        Log.error(
                            "FragmentMain2",
                            "clickUri = $clickUri"
                        )
                        // The uri goes through the main fragment's own uriChain, not
                        // uriChainParser, and isSupported receives the fragment's context.
                        uriChain.findChain(clickUri).isSupported(requireContext())
                    }
                } else {
                    readUri()
                }
                // A repeated close finds the field null and returns here, after the main fragment
                // refresh has already run again.
                val welcome = this.welcomeFragment ?: return
                supportFragmentManager.beginTransaction().remove(welcome).commitAllowingStateLoss()
                this.welcomeFragment = null
            }
            is ErrorEffect -> {
                Log.error(TAG, "onStateChange LibError( ${state.code}, ${state.message} )")
            }
            NavigationEffect.cancelledEffect -> {

            }
        }
    }

    /**
     * Adds the page over the container with the same string as fragment tag and back-stack entry
     * name. getTopFragmentFromBackStack depends on that match. The four animations are enter,
     * exit, pop-enter and pop-exit, and commitAllowingStateLoss lets this run even after state has
     * been saved.
     */
    fun showFragment(tag: String, fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.right, R.anim.left, R.anim.still, R.anim.right_reverse_18)
            .add(R.id.main_fl_fragment, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
    }

    /**
     * A channel page: the headend, the channel (CDN code or number) to play first, whether it is a
     * page of its own with a back key, and the episode index and content id to start from.
     */
    private fun newChannelFragment(headendId: String, channel: String, isSinglePage: Boolean, eIndex: Int, eContentId: String): ChannelFragment {
        val fragment = ChannelFragment()
        val bundle = Bundle()
        bundle.putString("bundle_headend_id", headendId)
        bundle.putString("bundle_cdn_code_or_channel_number", channel)
        bundle.putBoolean("bundle_key_is_enable_back_key", isSinglePage)
        bundle.putInt("bundle_e_index", eIndex)
        bundle.putString("bundle_e_content_id", eContentId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Returns the lazy instance and creates it on the first call; it is never null, although
     * callers use ?.
     */
    fun getMainFragment(): MainMenuFragment {
        return mainFragment
    }

    /**
     * Finds the fragment for the newest back-stack entry by treating the entry name as a tag. For
     * example, after showFragment("vod", f) the top entry is named "vod" and
     * findFragmentByTag("vod") returns f. An entry whose name matches no tag gives null.
     */
    fun getTopFragmentFromBackStack(): Fragment? {
        return if (supportFragmentManager.backStackEntryCount > 0) {
            val topTag = supportFragmentManager.getBackStackEntryAt(
                supportFragmentManager.backStackEntryCount - 1).name
            Log.info(TAG, "getTopFragmentFromBackStack, tagName = $topTag")
            supportFragmentManager.findFragmentByTag(topTag)
        } else{
            return null
        }
    }

    /**
     * Reads the current intent's uri and opens the matching page. Intent data comes first and a
     * valid FCM "uri" extra second; a missing intent, a null uri or an empty string ends the call
     * without navigation.
     */
    fun readUri() {
        val intent = intent
        Log.info(TAG, "readUri intent = $intent")
        if (intent == null) {
            Log.error(TAG, "readUri fail, intent is null")
            return
        }
        var uri = intent.data
        if(uri == null){
            uri =  tryToReadFCMMessageBundle()
            Log.error(TAG, "readUri fail, tryToReadFCMMessageBundle = $uri")
        }
        if (uri == null) {
            Log.error(TAG, "readUri fail, intent.data is null")
            return
        }
        val uriString = uri.toString()
        if (uriString.isEmpty()) {
            Log.error(TAG, "readUri fail, intent.data.toString is null")
            return
        }
        Log.warn(
            TAG,
            "readUri uri = $uriString, supportFragmentManager.backStackEntryCount = ${supportFragmentManager.backStackEntryCount}, " +
                    " \ntop fragment = ${supportFragmentManager.fragments[supportFragmentManager.backStackEntryCount]}"
        )
        // Each branch below handles one chain type. Most first queue a pop of the whole back
        // stack; that pop runs before the showFragment commit queued after it, so the new page
        // lands on an empty stack.
        val uriChain = uriChainParser.findChain(uriString)
        when (uriChain) {
            is BrowserChain -> {
                uriChain.isSupported(this)
            }
            is TopicChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // The bar selection is updated only when switchTo returns true; the main fragment
                // scrolls to the topic either way.
                if (fragmentSwitcher.switchTo(TOPIC_TAG)) {
                    binding.bottomView.setSelected(ContentKind.TOPIC)
                    getMainFragment().scrollToTopicId2(uriChain.topicId)
                } else {
                    getMainFragment()
                        .scrollToTopicId2(uriChain.topicId)
                }
            }
            is LibraryChain -> {
                Log.warn(TAG, "uriChain.tabKey = ${uriChain.tab}")
                // This branch does not clear the back stack, so the library page is stacked on
                // whatever is already open.
                val tabFragment = TabFragment()
                val bundle = Bundle()
                bundle.putString("bundle_key_tab", uriChain.tab)
                tabFragment.arguments = bundle
                showFragment(
                    LIBRARY_TAG,
                    tabFragment
                )
            }
            is FilterChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                val filterFragment = FilterTabPagerFragment()
                val bundle = Bundle()
                bundle.putString("bundle_key_filter_uri", "$FILTER_URI_HEADER?${uriChain.query}")
                filterFragment.arguments = bundle
                showFragment(
                    FILTER_TAG,
                    filterFragment
                )
            }
            is SectionChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                Log.warn(TAG, "readUri UriChainSection, section_id = ${uriChain.sectionId}")
                // With a topicId, the topic tab is selected and scrolled first, so backing out of
                // the section page lands on that topic.
                val topicId = uriChain.topicId
                if (!topicId.isNullOrEmpty()) {
                    if (fragmentSwitcher.switchTo(TOPIC_TAG)) {
                        binding.bottomView.setSelected(ContentKind.TOPIC)
                        getMainFragment().scrollToTopicId2(uriChain.topicId)
                    } else {
                        getMainFragment()
                            .scrollToTopicId2(uriChain.topicId)
                    }
                }
                val sectionFragment = SectionFragment()
                val bundle = Bundle()
                bundle.putString("bundle_key_section_id", uriChain.sectionId)
                sectionFragment.arguments = bundle
                showFragment(
                    SECTION_TAG,
                    sectionFragment
                )
            }
            is SubjectChain -> {
                val filterKey = uriChain.subjectId
                val filterId = uriChain.subjectItemId
                // Both ids are required. If either is null or empty, the method returns before the
                // back stack is touched.
                if (filterKey.isNullOrEmpty() || filterId.isNullOrEmpty()) {
                    Log.error(
                        TAG,
                        "detect UriChainSubjectFilter but filterKey(${uriChain.subjectId}) or filterId(${uriChain.subjectItemId}) is null"
                    )
                    return
                }
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                val subjectFragment = SubjectFilterViewModel()
                val bundle = Bundle()
                bundle.putString("bundle_key_filter_key", filterKey)
                bundle.putString("bundle_key_filter_id", filterId)
                bundle.putString("bundle_key_content_type", uriChain.contentType)
                subjectFragment.arguments = bundle
                showFragment(
                  SUBJECT_FILTER_TAG,
                  subjectFragment
                )
            }
            is AboutChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                Log.info(TAG, "readUri UriChainAbout")
                fragmentSwitcher.switchTo(PERSON_TAG)
                binding.bottomView.setSelected(ContentKind.PERSON)
                showFragment(ABOUT_TAG, SettingsFragment())
            }
            is PrivacyChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fragmentSwitcher.switchTo(PERSON_TAG)
                binding.bottomView.setSelected(ContentKind.PERSON)
                //隱私權政策
                showFragment(PRIVACY_TAG, PrivacyFragment())
            }
            is CopyrightChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fragmentSwitcher.switchTo(PERSON_TAG)
                binding.bottomView.setSelected(ContentKind.PERSON)
                //著作權聲明
                showFragment(COPY_RIGHT_TAG, CopyrightFragment())
            }
            is TermsChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fragmentSwitcher.switchTo(PERSON_TAG)
                binding.bottomView.setSelected(ContentKind.PERSON)
                //服務條款
                showFragment(
                    TERM_OF_SERVICE_TAG,
                    TermsFragment()
                )
            }
            is SettingChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fragmentSwitcher.switchTo(PERSON_TAG)
                binding.bottomView.setSelected(ContentKind.PERSON)
                //顯示設定
                showFragment(SETTING_TAG, DisplaySettingsFragment())
            }

            is VodChain -> {
                val seriesId = uriChain.vodType
                val seasonId = uriChain.vodId
                val episodeId = uriChain.episodeId
                val forceEpisode = uriChain.forceEpisode
                Log.warn(
                    TAG,
                    "readUri UriChainVod, series_id = $seriesId, season_id = $seasonId, episode_id = $episodeId, isForceEpisode = $forceEpisode"
                )
                // An existing VodFragment is reused. popBackStack with flags 0 pops only the
                // entries above the "vod" entry and keeps it, and initContent then reloads it with
                // the new ids and focus time.
                val fragmentVod = supportFragmentManager.findFragmentByTag(VOD_TAG)
                if (fragmentVod != null &&
                    fragmentVod is VodFragment
                ) {
                    supportFragmentManager.popBackStack(VOD_TAG, 0)
                    Log.error(
                        TAG,
                        "readUri findVodFragment(vod) exist, fragmentVod = $fragmentVod "
                    )
                    fragmentVod.initContent(
                        uriChain.vodType,
                        uriChain.vodId,
                        uriChain.episodeId,
                        uriChain.forceEpisode,
                        focusTime = uriChain.focusTime
                    )
                } else {
                    Log.info(
                        TAG,
                        "readUri findVodFragment(vod) not exist, addBackStackFragment"
                    )
                    // Without an existing page, a new one is pushed. Here focusTime and autoPlay
                    // travel in the bundle, and the back stack is not cleared.
                    val vodFragment = VodFragment()
                    val bundle = Bundle()
                    bundle.putString("bundle_key_series", seriesId)
                    bundle.putString("bundle_key_season", seasonId)
                    bundle.putString("bundle_key_episode", episodeId)
                    bundle.putBoolean("bundle_key_is_force_episode", forceEpisode)
                    bundle.putLong("bundle_focus_time", uriChain.focusTime)
                    bundle.putBoolean("bundle_key_auto_play", uriChain.autoPlay)
                    vodFragment.arguments = bundle
                    showFragment(
                        VOD_TAG,
                        vodFragment
                    )
                }
            }
            is ShareChain -> {
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // A share uri only clears the pages and moves to the person tab; the bar is
                // updated only when switchTo returns true.
                if (fragmentSwitcher.switchTo(PERSON_TAG)) {
                    binding.bottomView.setSelected(ContentKind.PERSON)
                }
            }
            is SearchChain -> {
                // Like vod, an existing search page is brought back to the top and given the new
                // keyword instead of creating a second one.
                val fragmentSearch = supportFragmentManager.findFragmentByTag(SEARCH_TAG)
                if (fragmentSearch != null &&
                    fragmentSearch is SearchFragment
                ) {
                    supportFragmentManager.popBackStack(SEARCH_TAG, 0)
                    fragmentSearch.keyword = uriChain.keyword
                } else {
                    val keyword = uriChain.keyword
                    val searchFragment = SearchFragment()
                    // A new search page gets a bundle only when the keyword is non-empty.
                    if (keyword.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("bundle_key_search_key_word", keyword)
                        searchFragment.arguments = bundle
                    }
                    showFragment(
                        SEARCH_TAG,
                        searchFragment
                    )
                }
            }
            is ChannelWatchChain -> {
                // Takes the first ChannelFragment in the manager's list, which can be the tab
                // channel page as well as a single-page one. A detached fragment only gets a log
                // entry.
                val singlePageFragment = supportFragmentManager.fragments.firstOrNull { it is ChannelFragment }
                Log.info(TAG, "launch uri UriChainChannelWatch, singlePageFragmentChannel = $singlePageFragment")
                if (singlePageFragment != null && singlePageFragment is ChannelFragment) {
                    // Before the fragment has a view, the channel, episode index and content id
                    // are only stored in its bundle fields.
                    if (!singlePageFragment.viewCreated) {
                        Log.error(TAG, "launch uri UriChainChannelWatch, singlePageFragmentChannel is not onViewCreated, uriChain.cdn_code_or_channel_number = ${uriChain.channelNumber}, uriChain.e_content_id = ${uriChain.contentId}, uriChain.e_index = ${uriChain.episodeIndex}")
                        val channelNumber = uriChain.channelNumber
                        val contentId = uriChain.contentId
                        val episodeIndex = uriChain.episodeIndex
                        // the channel is switched once the fragment's view exists
                        if (singlePageFragment.isDetached) {
                            Log.error("ChannelFragmentV2", "changeChannel($channelNumber) fail, isDetached = true")
                        } else if (singlePageFragment.binding != null) {
                            Log.info("ChannelFragmentV2", "changeChannel($channelNumber) start, eContentId = $contentId, bundleEIndex = ${singlePageFragment.bundleEIndex}, ")
                            singlePageFragment.bundleCdnCodeOrChannelNumber = channelNumber
                            singlePageFragment.bundleEIndex = episodeIndex
                            singlePageFragment.bundleEContentId = contentId
                        } else {
                            singlePageFragment.bundleCdnCodeOrChannelNumber = channelNumber
                            Log.error("ChannelFragmentV2", "changeChannel($channelNumber) fail, binding.isInitialized = false")
                        }
                        return
                    }
                    Log.error(TAG, "launch uri UriChainChannelWatch, singlePageFragmentChannel is onViewCreated, uriChain.cdn_code_or_channel_number = ${uriChain.channelNumber}")
                    val channelNumber = uriChain.channelNumber
                    val contentId = uriChain.contentId
                    val episodeIndex = uriChain.episodeIndex
                    if (singlePageFragment.isDetached) {
                        Log.error("ChannelFragmentV2", "changeChannel($channelNumber) fail, isDetached = true")
                    } else if (singlePageFragment.binding != null) {
                        Log.info("ChannelFragmentV2", "changeChannelFromUri($channelNumber) start, eContentId = $contentId, eIndex = $episodeIndex, ")
                        // With a live view, the channel switches at once. The stored fields are
                        // then reset to "", 0 and "", the same values newChannelFragment uses for
                        // the tab page.
                        singlePageFragment.channelPlayer.switchToChannel(channelNumber)
                        singlePageFragment.bundleCdnCodeOrChannelNumber = ""
                        singlePageFragment.bundleEIndex = 0
                        singlePageFragment.bundleEContentId = ""
                    } else {
                        singlePageFragment.bundleCdnCodeOrChannelNumber = channelNumber
                        Log.error("ChannelFragmentV2", "changeChannel($channelNumber) fail, binding.isInitialized = false")
                    }
                    return
                } else {
                  // With no channel page present, a single-page one with a back key is pushed
                  // under its own tag, separate from CHANNEL_TAG.
                  val defaultHeadendId = config.getDefaultHeadendId()
                  showFragment(
                      "channel/watch_isSinglePage",
                      newChannelFragment(defaultHeadendId, uriChain.channelNumber, true, uriChain.episodeIndex, uriChain.contentId)
                  )
                  return
                }
            }
            is UnknownUriChain -> {
                return
            }
            else -> {

            }
        }
    }

    private fun tryToReadFCMMessageBundle(): Uri? {
        try {
            val intent = getIntent()
            if (intent == null) {
                Log.error(TAG, "【 FCM FLOW 】tryToReadFCMMessageBundle intent is null")
                return null
            }
            val bundle = intent.extras
            if (bundle == null) {
                Log.error(TAG, "【 FCM FLOW 】tryToReadFCMMessageBundle bundle is null")
                return null
            }
            for (key in bundle.keySet()) {
                Log.info(
                    TAG,
                    "【 FCM FLOW 】tryToReadFCMMessageBundle bundle key = $key, value = ${bundle[key]}"
                )
            }
            val uriString = bundle.getString("uri")
            if (uriString != null && uriString.startsWith(URI_HEADER)) {
                Log.error(TAG, "【 FCM FLOW 】tryToReadFCMMessageBundle detect fcm uri = $uriString")
                return Uri.parse(uriString)
            } else {
                return null
            }
        } catch (e: Exception) {
            Log.error(TAG, "【 FCM FLOW 】tryToReadFCMMessageBundle exception : ${e.message}")
            return null
        }
    }

    /**
     * Undoes onCreate: unregisters the receiver, drops the pill button's dismiss callback and
     * view, and clears the switcher's providers so their lambdas no longer hold the tab fragments.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishBroadcastReceiver)
        Log.warn(TAG, "onDestroy()")
        val controller = pillButtonController
        controller.onDismiss = null
        val button = controller.pillButton
        if (button != null) {
            ViewUtils.release(button)
        }
        controller.pillButton = null
        if (::fragmentSwitcher.isInitialized) {
            fragmentSwitcher.providers.clear()
        }
    }

    /**
     * The top back-stack BaseFragment may consume the key alone. Otherwise each BaseFragment is
     * asked from newest to oldest, and the first one to return true stops the search.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        val fragments = supportFragmentManager.fragments
        val topFragment = getTopFragmentFromBackStack()
        if (topFragment != null && topFragment is BaseFragment) {
            if (topFragment.onKeyEvent(keyCode, event)) {
                return true
            }
        } else {
            for (i in 
                    fragments.indices.reversed()) {
                val fragment = fragments[i]
                if (fragment is BaseFragment) {
                    Log.warn(TAG, "onKeyDown fragment $fragment")
                    if (fragment.onKeyEvent(keyCode, event)) {
                        return true
                    }
                }
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first pops one page. Only with an empty back stack does the double-press exit
            // logic run.
            if (supportFragmentManager.popBackStackImmediate()) {
                return true
            }
            //雙擊退出
            val isExit = backKeyExitTimer.let { timing ->
                var isValid = false
                if (timing.delayMillis <= 0) {
                    timing.delayMillis = System.currentTimeMillis()
                    isValid = true
                    Log.warn("BackKeyExitUtils","onBackPressExit, pressTime = 0, read currentTime")
                } else {
                    val currentTime = System.currentTimeMillis()
                    val pressTimeInterval = currentTime - timing.delayMillis
                    if (pressTimeInterval > 2500L) {
                        timing.delayMillis = System.currentTimeMillis()
                        isValid = true
                        Log.warn("BackKeyExitUtils","onBackPressExit, pressTimeInterval = $pressTimeInterval, > 2500, read currentTime")
                    } else {
                        Log.debug("BackKeyExitUtils","onBackPressExit, pressTimeInterval = $pressTimeInterval, exit")
                    }
                }

                if (isValid) {
                    // The hint stays up for 2500 ms, the same length as the exit window.
                    PillButtonController.show(pillButtonController, resources.getString(R.string.alert_reject_exit), 2500L, null, 0, null, false, null, 0x7C)
                    true
                } else {
                    // exit application
                    timing.delayMillis = 0
                    false
                }
            }
            if (isExit) {
                return true
            }
            // The cached config is cleared before finish. super.onKeyDown is still called after
            // finish with the same key.
            config.clearCacheConfig()
            finish()
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // readUri reads getIntent(), so the new intent must be stored first, or the old uri would
        // be handled again.
        setIntent(intent)
        readUri()
    }

    override fun onPause() {
        super.onPause()
        // Paired with notifyEnterForeground in onResume, so Analytics counts the time between them
        // as foreground use.
        Analytics.notifyExitForeground()
        Log.info("ComScore", "Analytics.notifyExitForeground ")
    }

    override fun onResume() {
        super.onResume()
        Log.info("ComScore", "Analytics.notifyEnterForeground ")
        Analytics.notifyEnterForeground()
    }

    override fun onStart() {
        super.onStart()
        //取消 15.0 分鐘自殺機制
        WorkManager.getInstance(applicationContext).cancelAllWork()
        android.util.Log.e("FinishBroadcastWorker", "取消 15.0 分鐘自殺機制")
        WorkManager.getInstance(applicationContext).cancelAllWork()
    }

    /**
     * cancelAllWork runs before enqueue, so at most one such request is pending. The worker first
     * runs 15 * 60 * 1000 = 900000 ms after the activity stops, then every 30 minutes, unless
     * onStart cancels it.
     */
    override fun onStop() {
        super.onStop()
        // 啟動 15.0 分鐘自殺機制
        val workRequest = PeriodicWorkRequestBuilder<FinishBroadcastWorker>(30, TimeUnit.MINUTES)
            .setInitialDelay(15 * 60 * 1000L, TimeUnit.MILLISECONDS) // 延遲 15 分鐘執行
            .build()
        android.util.Log.e("FinishBroadcastWorker", "啟動 15.0 分鐘自殺機制")
        WorkManager.getInstance(applicationContext).cancelAllWork()
        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }

    /**
     * Each tag is both the fragment tag and the back-stack entry name used by showFragment and
     * getTopFragmentFromBackStack. TOPIC_TAG, CHANNEL_TAG and PERSON_TAG are the switcher's keys
     * instead.
     */
    companion object {
        private const val TAG = "MainActivity"
        const val DEFAULT_INDEX = 0
        private const val TOPIC_TAG = "topic"
        private const val CHANNEL_TAG = "channel/watch"
        private const val PERSON_TAG = "person"
        private const val LIBRARY_TAG = "library"
        private const val FILTER_TAG = "filter"
        private const val SECTION_TAG = "section"
        private const val SUBJECT_FILTER_TAG = "SubjectFilter"
        private const val ABOUT_TAG = "about"
        private const val PRIVACY_TAG = "privacy"
        private const val COPY_RIGHT_TAG = "copyright"
        private const val TERM_OF_SERVICE_TAG = "term_of_service"
        private const val SETTING_TAG = "setting"
        private const val VOD_TAG = "vod"
        private const val SEARCH_TAG = "search"
        /**
         * tryToReadFCMMessageBundle accepts only FCM uris with this prefix.
         */
        private const val URI_HEADER = "app://video.example"
        /**
         * FilterChain queries are appended to this base after a "?".
         */
        private const val FILTER_URI_HEADER = "app://video.example/filter"
    }
}
