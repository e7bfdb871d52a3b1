/*
 * Tests the map screen under Robolectric: the WebView page and its JS bridge, the checks behind
 * the on/off button, and the geocoder reply that decides whether the start point is converted. It
 * also covers starting and stopping LocationService and Back handling. setUp builds FakeServer
 * before launching MainActivity so the app's Retrofit APIs reach the local MockWebServer, and
 * tests register JSON replies by path. The last test drives LocationService directly against
 * TestLocationManager.
 */
package com.brivanor.android.locationcheater

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Process
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.fragment.HomeFragment
import com.brivanor.android.locationcheater.fragment.MapFragment
import com.brivanor.android.locationcheater.service.LocationService
import com.brivanor.android.locationcheater.viewmodel.MainViewModel
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapTest {
    private lateinit var fake: FakeServer
    private lateinit var main: MainActivity
    private lateinit var map: MapFragment
    private lateinit var webView: WebView

    @Before
    fun setUp() {
        fake = FakeServer()
        main = launchMain().get()
        map = main.mapFragment()
        webView = main.findViewById(R.id.webview)
    }

    @After
    fun tearDown() = fake.server.shutdown()

    /**
     * Robolectric keeps only the latest loadUrl, so each check must follow the call it looks for
     * before another script runs.
     */
    private fun lastScript() = shadowOf(webView).lastLoadedUrl

    private fun running() = ViewModelProvider(main)[MainViewModel::class.java].uiState.value.isServiceRunning

    private fun tap(id: Int) = map.requireView().findViewById<RadioButton>(id).performClick()

    /**
     * Sets the mock-location app op for this app's uid and package; MODE_ALLOWED lets the start go
     * on, while MODE_ERRORED makes the tap show the turn_on_mock_location dialog.
     */
    private fun allowMockLocation(mode: Int) = shadowOf(main.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), main.packageName, mode)

    /**
     * A geocoder reply in which only country_code_iso2 varies: CN leads to a converted point, JP
     * to the point kept.
     */
    private fun geocoderAnswers(countryIso2: String) = fake.json(
        "/reverse_geocoding/v3/",
        """{"status":0,"result":{"addressComponent":{"country":"x","country_code":0,
           "country_code_iso":"X","country_code_iso2":"$countryIso2"}}}"""
    )

    /** On/off with the map loaded, mock location allowed and location off, then the page's centre. */
    private fun startAt(center: String): Intent {
        // The page calls enableAndroid once loaded; without it the tap only toasts map_load_fails.
        webView.bridge().enableAndroid()
        allowMockLocation(AppOpsManager.MODE_ALLOWED)
        shadowOf(main.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        tap(R.id.bottom_menu_onoff)
        map.onRequestPermissionsResult(112, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // After the grant the fragment asks the page for its centre, and the page answers through
        // an alert, played by pageAlerts.
        assertEquals("javascript:alert(getCenter())", lastScript())
        webView.pageAlerts(center)
        var service: Intent? = null
        // Geocoding replies post back to the main looper, and each round advances a second of
        // looper time so any delay before the start passes.
        waitUntil {
            idleFor(1000)
            service = shadowOf(main).nextStartedService
            service != null
        }
        return service!!
    }

    @Test
    fun mapPageComesFromNativeLibAndStartsAtTheDefaultPlace() {
        val page = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.contains("function getCenter()") && page.data.contains("Android.enableAndroid()"))
        webView.bridge().getInitPosition()
        idleFor(0)
        assertEquals("javascript:initializeMap(39.908715,116.397389)", lastScript())
    }

    @Test
    fun onOffNeedsLoadedMapThenMockLocationAllowed() {
        // Before enableAndroid the tap gives the load-failure toast; once loaded, an errored
        // mock-location op gives the dialog instead.
        tap(R.id.bottom_menu_onoff)
        assertEquals(main.getString(R.string.map_load_fails), ShadowToast.getTextOfLatestToast())
        webView.bridge().enableAndroid()
        allowMockLocation(AppOpsManager.MODE_ERRORED)
        tap(R.id.bottom_menu_onoff)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.turn_on_mock_location), dialog.message())
    }

    @Test
    fun startInChinaFeedsTheConvertedWgsPointAndLocksTheMap() {
        geocoderAnswers("CN")
        // The centre 31.2304,121.4737 comes back as about 31.2324,121.4692: latitude +0.0020 and
        // longitude −0.0045, each within 0.0005.
        val service = startAt("(31.2304,121.4737)")
        assertEquals(LocationService::class.java.name, service.component!!.className)
        assertEquals(31.2324, service.getDoubleExtra("latitude", 0.0), 0.0005)
        assertEquals(121.4692, service.getDoubleExtra("longitude", 0.0), 0.0005)
        assertTrue(running())
        waitUntil { lastScript().startsWith("javascript:disableMap(") }
        // Drains every recorded request and keeps the single geocoding one; its location parameter
        // is the centre as the page gave it, before any conversion.
        val geocoding = List(fake.server.requestCount) { fake.server.takeRequest().requestUrl!! }
            .single { it.encodedPath() == "/reverse_geocoding/v3/" }
        assertEquals("31.2304,121.4737", geocoding.queryParameter("location"))
    }

    @Test
    fun startOutsideChinaKeepsThePoint() {
        geocoderAnswers("JP")
        val service = startAt("(35.6812,139.7671)")
        assertEquals(35.6812, service.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals(139.7671, service.getDoubleExtra("longitude", 0.0), 0.0)
    }

    @Test
    fun failedGeocodingStillStartsWithThePoint() {
        // With the server down the geocoding call fails to connect, and the service still starts
        // with the unconverted centre.
        fake.server.shutdown()
        val service = startAt("(31.2304,121.4737)")
        assertEquals(31.2304, service.getDoubleExtra("latitude", 0.0), 0.0)
        assertTrue(running())
    }

    @Test
    fun onOffWhileRunningStopsAndUnlocksAfterTwoSeconds() {
        geocoderAnswers("JP")
        startAt("(35.6812,139.7671)")
        tap(R.id.bottom_menu_onoff)
        // The stop reaches the service at once, but the running flag stays true at 1000 ms and is
        // false by 2100 ms, when enableMap has unlocked the map.
        assertEquals(LocationService::class.java.name, shadowOf(main).nextStoppedService.component!!.className)
        idleFor(1000)
        assertTrue(running())
        idleFor(1100)
        assertFalse(running())
        assertEquals("javascript:enableMap()", lastScript())
    }

    @Test
    fun backWhileRunningAsksToQuitAndStops() {
        geocoderAnswers("JP")
        startAt("(35.6812,139.7671)")
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.query_quit), dialog.message())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertEquals(LocationService::class.java.name, shadowOf(main).nextStoppedService.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backTwiceWhileStoppedExits() {
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals(main.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast())
        val exit = try {
            // The trap turns the exit into an Exit exception; finally removes it so later tests
            // and the runner can exit normally.
            System.setSecurityManager(ExitTrap())
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            null
        } catch (e: ExitTrap.Exit) {
            e
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, exit!!.status)
    }

    @Test
    fun homeScreenLeftDuringItsStartDelayStartsNothing() {
        val home = HomeFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.latEditText.setText("35.6812")
        home.lngEditText.setText("139.7671")
        // Schedules a start, then the fragment is removed before the 3000 ms of looper time pass;
        // no service may start and the flag stays false.
        home.startLocationService()
        main.supportFragmentManager.beginTransaction().remove(home).commitNow()
        idleFor(3000)
        assertEquals(null, shadowOf(main).nextStartedService)
        assertFalse(running())
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun serviceFeedsItsPointToTheGpsTestProviderUntilStopped() {
        val intent = Intent(main, LocationService::class.java)
            .putExtra("latitude", 48.8584).putExtra("longitude", 2.2945)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // One second of looper time lets the service push its point to the GPS test provider,
        // which TestLocationManager turns into the last known location.
        val controller = Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1)
        idleFor(1000)
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        val location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        assertEquals(48.8584, location.latitude, 0.0)
        assertEquals(2.2945, location.longitude, 0.0)
        assertTrue(shadowOf(controller.get()).lastForegroundNotification != null)
        controller.destroy()
        // After destroy the GPS test provider is expected to be gone, so TestLocationManager's
        // require makes a further setTestProviderLocation throw.
        assertTrue(runCatching { lm.setTestProviderLocation(LocationManager.GPS_PROVIDER, location) }.isFailure)
    }
}

/** Turns System.exit into an exception the test can see. */
class ExitTrap : SecurityManager() {
    class Exit(val status: Int) : SecurityException()

    /**
     * Every System.exit reaches checkExit first, so throwing here stops the JVM from exiting and
     * carries the status.
     */
    override fun checkExit(status: Int) = throw Exit(status)

    /**
     * Allows every other permission check, so only exit is blocked; this includes
     * setSecurityManager(null) in the test's finally.
     */
    override fun checkPermission(perm: java.security.Permission?) {}
}
