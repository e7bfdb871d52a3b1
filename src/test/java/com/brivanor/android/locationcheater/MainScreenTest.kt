/*
 * Drives MainActivity's navigation drawer under Robolectric. Each test first builds a FakeServer
 * so the app's network singletons point at a local MockWebServer. It then launches the main screen
 * with the important notice suppressed, and the server is shut down afterwards. Drawer picks go
 * through the NavigationView's menu and then advance the main looper, so the nav host's newest
 * child fragment can be inspected. The drawer test also steps the slide by hand, since nothing
 * draws frames under the JVM.
 */
package com.brivanor.android.locationcheater

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.fragment.AboutFragment
import com.brivanor.android.locationcheater.fragment.HelpFragment
import com.brivanor.android.locationcheater.fragment.MapFragment
import com.brivanor.android.locationcheater.fragment.PrivacyPolicyFragment
import com.brivanor.android.locationcheater.fragment.UserAgreementFragment
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var fake: FakeServer
    private lateinit var main: MainActivity
    private lateinit var drawer: DrawerLayout

    @Before
    fun setUp() {
        // Must come before launchMain, so the Hilt providers are filled before MainActivity first
        // asks for them.
        fake = FakeServer()
        main = launchMain().get()
        drawer = main.findViewById(R.id.drawer_layout)
    }

    @After
    fun tearDown() = fake.server.shutdown()

    /**
     * Selects the item through its menu as a tap would; 500 ms of looper time lets the page change
     * settle.
     */
    private fun pick(item: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idleFor(500)
    }

    /**
     * Takes the last fragment of the nav host's child manager as the page on show; !! fails the
     * test if the host is missing.
     */
    private fun current() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.last()

    private fun adContainerShown() = main.findViewById<View>(R.id.ad_container).visibility == View.VISIBLE

    @Test
    fun drawerItemsShowTheirPagesAndTheBannerOnlyOnTheMap() {
        // The map is the start page, so the banner container is visible before any pick.
        assertTrue(adContainerShown())
        pick(R.id.help_fragment)
        assertTrue(current() is HelpFragment)
        assertEquals(main.getString(R.string.nav_item_help), main.supportActionBar!!.title)
        assertFalse(adContainerShown())

        pick(R.id.about_fragment)
        assertTrue(current() is AboutFragment)
        assertEquals("1.0", current().requireView().findViewById<TextView>(R.id.app_version).text)

        pick(R.id.user_agreement_fragment)
        assertTrue(current() is UserAgreementFragment)
        assertEquals("file:///android_asset/user_agreement.htm",
            shadowOf(current().requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        pick(R.id.privacy_policy_fragment)
        assertTrue(current() is PrivacyPolicyFragment)
        assertEquals("file:///android_asset/privacy_policy.htm",
            shadowOf(current().requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        pick(R.id.map_fragment)
        assertTrue(current() is MapFragment)
        assertTrue(adContainerShown())
    }

    /** Runs the drawer's slide to its end, as frames would. */
    private fun settleDrawer() = repeat(5) {
        // Five rounds of 300 ms of looper time; each computeScroll moves the drawer one step
        // further along its slide.
        idleFor(300)
        drawer.computeScroll()
    }

    @Test
    fun homeButtonOpensTheDrawerAndBackClosesIt() {
        main.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settleDrawer()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer open, Back is expected to close it and leave the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settleDrawer()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)
    }
}
