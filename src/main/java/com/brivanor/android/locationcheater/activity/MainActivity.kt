/*
 * Hosts the app's single main screen: a navigation drawer and NavController over fragment
 * destinations, with an ad banner that is shown only while the map destination is visible.
 * onCreate wires the toolbar, drawer and navigation, asks MainViewModel for ad parameters, checks
 * for a newer app version 3 s later, and may show a one-time notice. Back and menu keys, numbered
 * dialogs and app launching go through the activity. Launching another app loads an interstitial
 * ad, which onRestart shows once. A newer version is downloaded with a progress snackbar and then
 * installed. Ad objects are released in onDestroy.
 */
package com.brivanor.android.locationcheater.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.maning.updatelibrary.InstallUtils
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.brivanor.android.locationcheater.Constant
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import com.brivanor.android.locationcheater.databinding.ActivityMainBinding
import com.brivanor.android.locationcheater.databinding.AddFavoritesViewBinding
import com.brivanor.android.locationcheater.databinding.NoticeBinding
import com.brivanor.android.locationcheater.domain.AppVersion
import com.brivanor.android.locationcheater.fragment.MapFragment
import com.brivanor.android.locationcheater.repository.LocalAdParameterItem
import com.brivanor.android.locationcheater.service.LocationService
import com.brivanor.android.locationcheater.util.Utils
import com.brivanor.android.locationcheater.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// 使用 @AndroidEntryPoint 注解，该 Activity 可以使用 @Inject 注解来引入依赖
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Assigned first in onCreate; every later view lookup goes through this binding.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var toolbar: Toolbar // Sets the Toolbar to act as the ActionBar for this Activity window.
    private lateinit var drawerLayout: DrawerLayout // Interactive visual panel that can be pulled out from a top, bottom, left, or right of the parent window.
    private lateinit var drawerToggle: ActionBarDrawerToggle // Turns a regular Toolbar into a DrawerLayout Toggle.
    private lateinit var navController: NavController // Represents the API surface to manage navigation and backstack.
    private lateinit var appBarConfiguration: AppBarConfiguration // Configuration options for an AppBar used in combination with the Navigation library
    /**
     * The banner ad views are placed in this container. It is VISIBLE only on the map destination
     * and GONE elsewhere.
     */
    private lateinit var adContainer: LinearLayout
    /**
     * Banner from the com.qq.e SDK (ad type 7). It is kept so onDestroy can destroy it.
     */
    private var bannerView: UnifiedBannerView? = null
    // 获取MainViewModel的实例
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Armed by the first back press in exit() and cleared 2000 ms later; a second press while it
     * is true terminates the process.
     */
    private var exitFlag = false
    /**
     * Dialog 5 (add favourite), cached by the framework after onCreateDialog; its button listeners
     * dismiss it through this field.
     */
    private lateinit var myDialog: Dialog
    /**
     * These views belong to the dialog 5 layout. They are assigned in onCreateDialog and refilled
     * by onPrepareDialog each time the dialog is shown again.
     */
    private lateinit var addressEditText: EditText
    private lateinit var longitudeTextView: TextView
    private lateinit var latitudeTextView: TextView
    /**
     * Created only in the download onStart callback. The later download callbacks update or
     * dismiss this same instance, so onStart must run before them.
     */
    private lateinit var snackbar: Snackbar
    /**
     * Interstitial for ad type 7. loadInterAds replaces it with a new instance each time, and
     * onDestroy releases it.
     */
    private var gdtIad: UnifiedInterstitialAD? = null
    /**
     * Makes sure the banner parameters LiveData is observed only once, on the first visit to the
     * map destination, however often navigation returns there.
     */
    private var bannerAdRequested = false
    /**
     * Set when enterApp launches another app, so the next onRestart (returning to this activity)
     * shows an interstitial once and clears it.
     */
    private var enteredOtherApp = false
    /**
     * Filled from ViewModel LiveData. The banner parameters arrive in the destination listener and
     * the inter parameters in enterApp, and adType selects the SDK branch.
     */
    private lateinit var bannerAdParameter: LocalAdParameterItem
    private lateinit var interAdParameter: LocalAdParameterItem
    /**
     * Full-screen video ad for ad type 11. It is set when loading succeeds and nulled after one
     * showing, so each shown ad needs a new load.
     */
    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * Express banner for ad type 11, taken from the first ad in the load result and destroyed in
     * onDestroy.
     */
    private var mTTAdBanner: TTNativeExpressAd? = null

    /**
     * The order matters: the binding and toolbar must exist before the drawer toggle is built, and
     * appBarConfiguration must exist before NavigationUI is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout XML file
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Sets the inflated root as the window content so the findNavController lookup below can
        // find the nav host.
        setContentView(binding.root)

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        toolbar = binding.appBarMain.toolbar
        // This is needed before setupActionBarWithNavController, which updates the support action
        // bar title and up icon.
        setSupportActionBar(toolbar)

        // Interactive visual panel that can be pulled out from a top, bottom, left, or right of the parent window.
        drawerLayout = binding.drawerLayout

        // The toggle is registered as the drawer listener, so the toolbar icon follows the
        // drawer's slide state.
        drawerToggle = setupDrawerToggle()
        drawerLayout.setDrawerListener(drawerToggle)

        // View that will display the menu UI for the DrawerLayout parent.
        // Listener for handling selection events on navigation items.
        val navView : NavigationView = binding.navView

        // Banner container inside the main content, shown or hidden by the destination listener
        // below.
        adContainer = binding.appBarMain.contentMain.adContainer

        // Gets the NavController from the NavHostFragment
        navController = findNavController(R.id.nav_host_fragment)

        // Top-level destinations
        val set = setOf(
            R.id.map_fragment, R.id.help_fragment, R.id.user_agreement_fragment,
            R.id.privacy_policy_fragment, R.id.about_fragment
        )
        // DrawerLayout implements Openable
        appBarConfiguration = AppBarConfiguration.Builder(set)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // With the five top-level destinations in the set, the action bar shows the drawer icon
        // instead of an up arrow on those screens.
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Connects this NavigationUI with a NavController
        navView.setupWithNavController(navController)

        // 地图页面显示广告，其它页面隐藏
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.map_fragment) {
                // Entering the map destination re-shows the container; the banner views already in
                // it stay.
                adContainer.visibility = VISIBLE
                // The first map visit registers an observer bound to the activity lifecycle, and
                // from then on every emission of the banner parameters rebuilds the banner through
                // showBannerAd.
                if (!bannerAdRequested) {
                    mainViewModel.initialBannerAdParameters.observe(this@MainActivity) {
                        bannerAdParameter = it
                        Log.i("locationcheater", "get ad parameters, banner:$bannerAdParameter")
                        showBannerAd()
                    }
                    // Set right after registering, not inside the observer, so a second visit
                    // before the data arrives does not add a second observer.
                    bannerAdRequested = true
                }
            } else {
                // GONE rather than INVISIBLE, so the container takes no layout space on other
                // screens.
                adContainer.visibility = GONE
            }
        }

        // Starts the ViewModel's load; the results reach this activity through the
        // initial*AdParameters LiveData observed later.
        getAdParameters()

        // The no-argument Handler uses the main thread's looper, so the version check runs on the
        // UI thread 3000 ms after onCreate.
        Handler().postDelayed({ checkLatestVersion() }, 3000L)

        // Called on every onCreate, but it returns at once once the user has opted out.
        showImportantNotice()
    }

    /**
     * 重要提示，勾选“不再显示”并关闭后不再出现
     */
    private fun showImportantNotice() {
        // The preferences file is named after the package, and the opt-out flag defaults to false,
        // so the notice shows until it is stored.
        val preferences = getSharedPreferences(packageName, MODE_PRIVATE)
        if (preferences.getBoolean(Constant.SHARED_PREFERENCE_KEY_NOTICE_NOT_SHOW_AGAIN, false)) {
            return
        }
        val noticeBinding = NoticeBinding.inflate(layoutInflater)
        val noticeDialog = Dialog(this, R.style.dialogTransparent)
        noticeDialog.setContentView(noticeBinding.root)
        noticeBinding.btnOk.setOnClickListener {
            // The flag is written only when the box is ticked at the moment OK is pressed, so
            // closing without ticking shows the notice again next time.
            if (noticeBinding.checkboxNotShow.isChecked) {
                preferences.edit().putBoolean(Constant.SHARED_PREFERENCE_KEY_NOTICE_NOT_SHOW_AGAIN, true).apply()
            }
            noticeDialog.dismiss()
        }
        noticeDialog.show()
    }

    /**
     * The two strings are accessibility descriptions for the open and close actions of the drawer
     * icon.
     */
    private fun setupDrawerToggle(): ActionBarDrawerToggle {
        return ActionBarDrawerToggle(this, drawerLayout, toolbar,
            R.string.drawer_open, R.string.drawer_close)
    }

    private fun getAdParameters() {
        mainViewModel.getAdParameters()
    }

    /**
     * Runs when the activity comes back from stopped, such as returning from an app opened by
     * enterApp. The flag is cleared before showing, so the interstitial appears only once per
     * launch.
     */
    override fun onRestart() {
        if (enteredOtherApp) {
            enteredOtherApp = false
            showInterAds()
        }
        super.onRestart()
    }

    /**
     * The menu key opens the options menu. The back key is handled in this priority: close an open
     * drawer; on the map screen, confirm or double-press exit; elsewhere, default handling, which
     * pops navigation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                super.openOptionsMenu()
                true
            }
            KeyEvent.KEYCODE_BACK -> {
                val curFragment = getCurrentFragment()
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                    true
                } else if (curFragment is MapFragment) {
                    // 地图界面，如果是服务在运行，变提示是是否退出，否则直接退出应用
                    val state = mainViewModel.uiState.value
                    // While the location service runs, dialog 1 asks for confirmation, and its OK
                    // button stops LocationService before finishing. Otherwise the double-press
                    // rule in exit() applies.
                    if (state.isServiceRunning) {
                        // 退出确认对话框
                        showDialog(1)
                        true
                    } else {
                        exit()
                        true
                    }
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The drawer toggle gets first chance at the item. The home item then opens the drawer, and
     * everything else falls to the default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return if (item.itemId == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * 退出
     */
    private fun exit() {
        // On the second press within the 2000 ms window, the process terminates here, so the lines
        // below are reached only on the first press.
        if (exitFlag) {
            System.exit(0)
        }
        exitFlag = true
        Toast.makeText(this, R.string.exit_tips, Toast.LENGTH_SHORT).show()
        // 2秒内连续按两次back键则退出
        Handler().postDelayed({ exitFlag = false }, 2000)
    }

    /**
     * Shows whatever loadInterAds prepared for the current ad type; any adType other than 7 or 11
     * shows nothing.
     */
    private fun showInterAds() {
        when (interAdParameter.adType) {
            // 广点通
            7 -> {
                // For type 7 show() is called on whatever instance exists, loaded or not; if none
                // was created, the safe call does nothing.
                gdtIad?.show()
            }
            // 穿山甲
            11 ->  {
                // After the type 11 ad is shown, the reference is dropped so the same ad is not
                // shown twice. A later enterApp call must load a new one.
                mttFullVideoAd?.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
                mttFullVideoAd = null
            }
        }
    }

    /**
     * Releases every ad object this activity created before the superclass tears down the window.
     * The fullscreen video ad has no destroy call here and is only dereferenced.
     */
    override fun onDestroy() {
        gdtIad?.destroy()
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null
        }
        bannerView?.destroy()
        mTTAdBanner?.destroy()
        super.onDestroy()
    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // navigateUp uses appBarConfiguration, so on a top-level destination it opens the drawer
        // instead of going up; only if it returns false does the default handling run.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Builds the dialogs requested through showDialog(id). The framework caches each one by id, so
     * this runs once per id, and onPrepareDialog runs before each showing. Ids 1, 3, 5, 7, 8 and
     * 14 have branches.
     */
    override fun onCreateDialog(id: Int): Dialog {
        return when (id) {
            // 退出确认
            1 -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.title_quit)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage(R.string.query_quit)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        stopService(Intent(this@MainActivity, LocationService::class.java))
                        // OK stops LocationService first and then finishes, so the process does
                        // not keep a running location service.
                        finish()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .create()
            }
            // 打开模拟位置
            3 -> {
                // Dialog 3 sends the user to the system developer options screen, where the mock
                // location app is chosen.
                AlertDialog.Builder(this)
                    .setTitle(R.string.title_launch_mock_location)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage(R.string.turn_on_mock_location)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // 启动开发者选项
                        startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .create()
            }
            // 添加收藏
            5 -> {
                // Dialog 5 is built only when the visible fragment is the map, because it reads
                // the map's current coordinates.
                val fragment = getCurrentFragment()
                if (fragment is MapFragment) {
                    // ViewBinding
                    val binding = AddFavoritesViewBinding.inflate(layoutInflater)
                    addressEditText = binding.addFavoritesAddress
                    // Example: with pattern "#0.0000", 116.397128 shows as "116.3971" and 0.5 as
                    // "0.5000". At least one integer digit and exactly four decimals are always
                    // shown.
                    val df = DecimalFormat("#0.0000")
                    longitudeTextView = binding.addFavoritesLongitude
                    longitudeTextView.text = df.format(fragment.mapLongitude)
                    latitudeTextView = binding.addFavoritesLatitude
                    latitudeTextView.text = df.format(fragment.mapLatitude)
                    val btnOk = binding.btnOk
                    val btnCancel = binding.btnCancel
                    btnOk.setOnClickListener {
                        // The name must be non-blank after trimming; otherwise a toast asks for a
                        // name and the dialog stays open.
                        if (addressEditText.text != null && addressEditText.text.toString().trim() != "") {
                            // 添加常用记录
                            val address = addressEditText.text.toString().trim()
                            // The saved item takes the fragment's full-precision coordinates at
                            // the time OK is pressed, not the four-decimal text shown in the
                            // dialog.
                            val latitude = fragment.mapLatitude
                            val longitude = fragment.mapLongitude
                            val locationFavoritesItem = LocationFavoriteItem(0, address,
                                latitude, longitude)
                            mainViewModel.insertLocationFavoriteItem(locationFavoritesItem)
                            myDialog.dismiss()
                        } else {
                            Toast.makeText(this@MainActivity, R.string.input_name,
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                    btnCancel.setOnClickListener { myDialog.dismiss() }
                    val builder = AlertDialog.Builder(this, R.style.dialogTransparent)
                    builder.setView(binding.root)
                    // Kept in myDialog so the OK and Cancel listeners above, created before the
                    // dialog existed, can dismiss it.
                    myDialog = builder.create()
                    myDialog
                } else {
                    null
                }
            }
            // 提示更新系统应用
            7 -> {
                // Dialog 7 is information only: it has a single OK button and takes no action.
                AlertDialog.Builder(this)
                    .setTitle(R.string.update_system_app_alert_title)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage(R.string.update_system_app_alert_text)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .create()
            }
            // 提示关闭网络定位
            8 -> {
                // Dialog 8 opens the system location source settings screen, where network
                // positioning can be switched off.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.turn_off_network_positioning_title))
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage(getString(R.string.turn_off_network_positioning_text))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .create()
            }
            // Android 10 关闭网络定位
            14 -> {
                // Dialog 14 has a second path: the "already set" button goes on to the map
                // fragment's notification permission check instead of opening settings.
                AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage(R.string.android_10_shut_down_network_positioning)
                    .setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                        dialog.dismiss()
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    .setNegativeButton(R.string.set_already) { dialog, _ ->
                        dialog.dismiss()
                        // The fragment is looked up when the button is pressed, not when the
                        // dialog was built, so it reflects the current screen.
                        val fragment = getCurrentFragment()
                        if (fragment is MapFragment) {
                            fragment.checkPostNotificationPermission()
                        }
                    }
                    .create()
            }
            else -> null
        }!!
    }

    /**
     * Runs before every showing of a cached dialog. For dialog 5 it clears the old name and shows
     * the map's current coordinates, because onCreateDialog filled them only once.
     */
    override fun onPrepareDialog(id: Int, dialog: Dialog) {
        // 添加收藏
        if (id == 5) {
            val fragment = getCurrentFragment()
            if (fragment is MapFragment) {
                addressEditText.setText("")
                val df = DecimalFormat("#0.0000")
                longitudeTextView.text = df.format(fragment.mapLongitude)
                latitudeTextView.text = df.format(fragment.mapLatitude)
            }
        }
    }

    /**
     * 获取当前显示的fragment
     */
    private fun getCurrentFragment(): Fragment? {
        // Takes the first child fragment of the nav host's child fragment manager as the visible
        // destination, and returns null when the nav host fragment is not found.
        var res: Fragment? = null
        val f = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (f != null) {
            val fragmentManager = f.childFragmentManager
            val fragments = fragmentManager.fragments
            res = fragments[0]
        }
        return res
    }

    /**
     * 跳转到指定app
     */
    fun enterApp(packageName: String) {
        // The intent comes from the package manager's launch intent for the package. When
        // startActivity fails, the catch branch treats the package as not installed.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        try {
            // startActivity 向系统发送一个intent，系统会按照intent的描述，启动最合适的activity
            startActivity(intent)
            // Set only after startActivity returns, so onRestart shows the interstitial only after
            // a successful launch.
            enteredOtherApp = true
            // Each call to enterApp registers an observer on the inter parameters. Every emission
            // stores them and starts loading an interstitial, so an ad is ready when the user
            // comes back.
            mainViewModel.initialInterAdParameters.observe(this) {
                interAdParameter = it
                Log.i("locationcheater", "get ad parameters, inter: $interAdParameter")
                loadInterAds()
            }
        } catch (e: Exception) {
            // On failure the flag is reset, so no interstitial shows on return, and a toast says
            // the app is not installed.
            enteredOtherApp = false
            Toast.makeText(applicationContext, getString(R.string.not_yet_install_app),
                Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Prepares but does not show the interstitial. Type 7 uses the com.qq.e UnifiedInterstitialAD,
     * and type 11 preloads a TTAdSdk full-screen video. showInterAds later shows whichever was
     * set.
     */
    private fun loadInterAds() {
        when (interAdParameter.adType) {
            // 广点通
            7 -> {
                // The previous type 7 interstitial is closed and destroyed before a new one
                // replaces the reference.
                gdtIad?.close()
                gdtIad?.destroy()
                gdtIad = UnifiedInterstitialAD(this, interAdParameter.key2, object :
                    UnifiedInterstitialADListener {
                    // 广告加载回调，仅当广告加载成功时，广告素材信息已经缓存，再调用 AD.show() 广告展示界面
                    override fun onADReceive() {}

                    // 当广告曝光时的回调
                    override fun onADExposure() {}
                    // 广告被点击时的回调
                    override fun onADClicked() {}
                    // 由于广告点击离开 App 时调用
                    override fun onADLeftApplication() {}
                    // 广告展开页关闭的回调
                    override fun onADClosed() {}
                    // 全屏视屏广告加载完成的回调
                    override fun onVideoCached() {}
                    // 广告加载失败时的回调，参数 AdError 表示具体的错误码信息
                    override fun onNoAD(adError: AdError?) {}
                    override fun onADOpened() {}
                    override fun onRenderSuccess() {}
                    override fun onRenderFail() {}
                })
                val builder = VideoOption.Builder()
                builder.build()
                // The video plays muted, with autoplay policy 0 passed to the builder.
                val videoOption = builder.setAutoPlayMuted(true)
                    .setAutoPlayPolicy(0)
                    .build()
                gdtIad?.setVideoOption(videoOption)
                // The duration range comes from the two Constant values.
                gdtIad?.setMinVideoDuration(Constant.GDT_AD_VIDEO_DURATION_SETTING_MIN)
                gdtIad?.setMaxVideoDuration(Constant.GDT_AD_VIDEO_DURATION_SETTING_MAX)
                // Starts the asynchronous load; the listener callbacks above take no action on
                // success or failure.
                gdtIad?.loadAD()
            }
            // 穿山甲
            11 -> {
                // Uses the application context to create the native loader for the type 11
                // full-screen video.
                val adNative = TTAdSdk.getAdManager().createAdNative(applicationContext)
                adNative.loadFullScreenVideoAd(
                    AdSlot.Builder()
                        .setCodeId(interAdParameter.key2)
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build(),
                    object : TTAdNative.FullScreenVideoAdListener {
                        // On a load error only a log line is written; mttFullVideoAd keeps its
                        // previous value.
                        override fun onError(code: Int, message: String) {
                            Log.e("locationCheater", "CSJ Inter ad Callback --> onError: $code, $message")
                        }
                        override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                            Log.e("locationCheater", "Callback --> onFullScreenVideoAdLoad")
                            // The loaded ad is stored here, and showInterAds later reads it from
                            // this field.
                            mttFullVideoAd = ttFullScreenVideoAd
                            mttFullVideoAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                override fun onAdShow() {
                                }
                                override fun onAdVideoBarClick() {
                                }
                                override fun onAdClose() {
                                }
                                override fun onVideoComplete() {
                                }
                                override fun onSkippedVideo() {
                                }
                            })

                            // The download listener's callbacks are empty; it is only attached to
                            // the ad.
                            ttFullScreenVideoAd.setDownloadListener(object : TTAppDownloadListener {
                                override fun onIdle() {}
                                override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                                override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                                override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                                override fun onInstalled(fileName: String?, appName: String?) {}
                                override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}
                            })
                        }
                        override fun onFullScreenVideoCached() {}
                        override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                            Log.e("locationCheater", "Callback --> onFullScreenVideoCached")
                        }
                    })
            }
        }
    }

    /**
     * Fetches version info through the ViewModel with a Retrofit callback, which reports status
     * codes rather than throwing on HTTP errors.
     */
    private fun checkLatestVersion() {
        mainViewModel.getLatestVersionInfo(object : Callback<AppVersion> {
            override fun onResponse(call: Call<AppVersion>, response: Response<AppVersion>) {
                // Any status other than 200 is logged and ignored, so no dialog appears.
                if (response.code() != 200) {
                    Log.e("locationCheater", "check latest version error, code:" +
                            response.code() + ", message:" + response.message())
                    return
                }
                val appVersion = response.body()
                Log.i("locationCheater", "latest version info:$appVersion")
                // 比较版本
                val currentVersionCode = packageManager.getPackageInfo(packageName, 0).versionCode
                // An update is offered only when the server's versionCode is strictly greater.
                // Example: server 12 against installed 11 shows the dialog; 11 against 11 does
                // not.
                if (appVersion?.versionCode!! > currentVersionCode) {
                    // 提示更新
                    showUpdateDialog(appVersion)
                }
            }

            override fun onFailure(call: Call<AppVersion>, t: Throwable) {
                Log.e("locationCheater", "check latest version failed,error:" + t.message)
            }
        })
    }

    /**
     * The update dialog has no title and ignores touches outside it; confirm starts the download
     * and cancel only closes it.
     */
    private fun showUpdateDialog(appVersion: AppVersion) {
        val myUpdateDialog = Dialog(this, R.style.dialogTransparent)
        myUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myUpdateDialog.setCanceledOnTouchOutside(false)
        myUpdateDialog.setContentView(R.layout.update_dialog)
        val version_number_content = myUpdateDialog.findViewById<TextView>(R.id.update_version_number_content)
        version_number_content.text = appVersion.versionName
        val version_size_content = myUpdateDialog.findViewById<TextView>(R.id.update_version_size_content)
        version_size_content.text = appVersion.size
        val version_content_content = myUpdateDialog.findViewById<TextView>(R.id.update_content_content)
        version_content_content.text = appVersion.updateText
        val btn_confirm = myUpdateDialog.findViewById<Button>(R.id.update_button_confirm)
        btn_confirm.setOnClickListener {
            myUpdateDialog.dismiss()
            downloadApkFile(appVersion.downloadLink)
        }
        val btn_cancel = myUpdateDialog.findViewById<Button>(R.id.update_button_cancel)
        btn_cancel.setOnClickListener { myUpdateDialog.dismiss() }
        myUpdateDialog.show()
    }
    /**
     * The callbacks run in order: onStart creates the snackbar, onLoading updates its text, and
     * onComplete, onFail and cancle dismiss it.
     */
    private fun downloadApkFile(downloadURL: String) {
        InstallUtils.with(this)
            .setApkUrl(downloadURL)
            .setCallBack(object : InstallUtils.DownloadCallBack {
                override fun onStart() {
                    val view = this@MainActivity.window!!.decorView
                        .findViewById<View>(android.R.id.content)
                    snackbar = Snackbar.make(view, R.string.update_downloading, Snackbar.LENGTH_INDEFINITE)
                    val snackView = snackbar.view
                    val params = snackView.layoutParams as FrameLayout.LayoutParams
                    val dpPixels = Utils.convertDpToPixel(60, applicationContext)
                    val dpPixelsMargin = Utils.convertDpToPixel(10, applicationContext)
                    // Adds 10 dp of margin on the left and right and 60 dp at the bottom to the
                    // snackbar's existing margins, so it sits above the bottom edge.
                    params.setMargins(params.leftMargin + dpPixelsMargin, params.topMargin,
                        params.rightMargin + dpPixelsMargin, params.bottomMargin + dpPixels);
                    snackView.layoutParams = params
                    snackbar.show()
                }

                override fun onLoading(totalSize: Long, currentSize: Long) {
                    // Example: 512 of 2048 bytes gives 512*100.0/2048 = 25.0, so the text reads "…
                    // 25%". The fraction is truncated by toInt().
                    val progress = (currentSize * 100.0 / totalSize).toInt()
                    snackbar.setText(getString(R.string.update_downloading) + "  " + progress + "%")
                }

                override fun onComplete(path: String) {
                    snackbar.dismiss()
                    // Installation starts only when install permission is granted; otherwise this
                    // callback does nothing and no message appears.
                    InstallUtils.checkInstallPermission(this@MainActivity, object : InstallUtils.InstallPermissionCallBack {
                        override fun onGranted() {
                            installApk(path)
                        }
                    })
                }

                override fun onFail(e: Exception) {
                    Toast.makeText(this@MainActivity,"下载失败:" + e.message, Toast.LENGTH_LONG).show()
                    snackbar.dismiss()
                }

                override fun cancle() {
                    snackbar.dismiss()
                }
            })
            .startDownload()
    }

    /**
     * Internal rather than private, so other code in the module can start installing a downloaded
     * APK. The callbacks only show toasts.
     */
    internal fun installApk(path: String) {
        InstallUtils.installAPK(this, path, object : InstallUtils.InstallCallBack {
            override fun onSuccess() {
                Toast.makeText(this@MainActivity, "正在安装程序", Toast.LENGTH_SHORT).show()
            }

            override fun onFail(e: Exception) {
                Toast.makeText(this@MainActivity,"安装失败:" + e.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The container is cleared first, so each emission of banner parameters replaces the previous
     * banner instead of stacking another one.
     */
    private fun showBannerAd() {
        adContainer.removeAllViews()
        when (bannerAdParameter.adType) {
            // 广点通
            7 -> {
                Log.d("locationCheater", "banner appId:" + bannerAdParameter.key1)
                Log.d("locationCheater", "banner posId:" + bannerAdParameter.key2)
                bannerView = UnifiedBannerView(this, bannerAdParameter.key2, object : UnifiedBannerADListener {
                    override fun onNoAD(adError: AdError?) {
                    }

                    override fun onADReceive() {}

                    override fun onADExposure() {}

                    override fun onADClosed() {}

                    override fun onADClicked() {}

                    override fun onADLeftApplication() {}

                    /**
                     * 广告展开浮层打开
                     */
                    override fun onADOpenOverlay() {}

                    /**
                     * 广告展开浮层已经关闭
                     */
                    override fun onADCloseOverlay() {}
                })
                // Passes 60 to the SDK's refresh setting before loading; the !! relies on the
                // assignment just above.
                bannerView!!.setRefresh(60)
                adContainer.addView(bannerView, getUnifiedBannerLayoutParams())
                bannerView?.loadAD()
            }
            // 穿山甲
            11 -> {
                // The type 11 slot size is the screen width in dp by width*100/640. Example: 360
                // dp wide gives 360*100/640 = 56.25 dp high, the same 6.4 aspect ratio as the type
                // 7 banner.
                val bannerAdNative = TTAdSdk.getAdManager().createAdNative(this)
                val screenWidth = Utils.getScreenWidthInDp(applicationContext)
                val expressViewHeight = screenWidth.toDouble() * 100 / 640f
                bannerAdNative.loadBannerExpressAd(
                    AdSlot.Builder()
                        .setCodeId(bannerAdParameter.key2)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(screenWidth.toFloat(), expressViewHeight.toFloat())
                        .build(),
                    object : TTAdNative.NativeExpressAdListener {
                        override fun onError(code: Int, message: String) {
                            Log.e("locationCheater", "CSJ banner Ad error, error code:$code, error msg:$message")
                        }

                        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                            // An empty result leaves the container empty; otherwise only the first
                            // ad is used.
                            if (ads.isEmpty()) {
                                return
                            }
                            mTTAdBanner = ads[0]
                            // 30*1000 = 30000 is passed as the carousel interval.
                            mTTAdBanner?.setSlideIntervalTime(30 * 1000)
                            mTTAdBanner?.setExpressInteractionListener(object :
                                TTNativeExpressAd.ExpressAdInteractionListener {
                                override fun onAdClicked(view: View?, type: Int) {}
                                override fun onAdShow(view: View?, type: Int) {}
                                override fun onRenderFail(view: View?, msg: String?, code: Int) {}
                                // 渲染成功后将广告视图加入容器
                                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                    // The view is added only after rendering succeeds, and the
                                    // container is cleared again in case another banner was added
                                    // meanwhile.
                                    adContainer.removeAllViews()
                                    adContainer.addView(view)
                                }
                            })
                            // Rendering is asynchronous; the listener above puts the view in place
                            // when it finishes.
                            mTTAdBanner?.render()
                        }
                    }
                )
            }
        }
    }

    /**
     * Sets the banner to the full screen width in pixels with a 6.4:1 aspect ratio. Example: 1080
     * px wide gives round(1080/6.4) = round(168.75) = 169 px high.
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams {
        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        return LinearLayout.LayoutParams(screenSize.x,
            Math.round(screenSize.x / 6.4f))
    }
}
