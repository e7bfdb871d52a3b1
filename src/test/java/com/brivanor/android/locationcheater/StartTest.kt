/*
 * Covers the first-run screens: SplashActivity with and without a stored user agreement, the
 * agreement dialog's tick, refuse and links, and WebviewActivity loading the bundled pages. It
 * also covers MainActivity's important notice with its not-show-again setting. Dialogs are reached
 * through ShadowDialog's latest dialog, so each check follows the step that opens it.
 */
package com.brivanor.android.locationcheater

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.activity.SplashActivity
import com.brivanor.android.locationcheater.activity.WebviewActivity
import com.brivanor.android.locationcheater.fragment.MapFragment
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun launchSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Fails the test unless the latest dialog is showing.
     */
    private fun notice(): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun launcherWithAgreementStoredOpensMainWithMap() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        // Stored first, so this splash skips the agreement dialog and goes straight to
        // MainActivity.
        storeUserAgreement()

        val splash = launchSplash()
        waitUntil { splash.isFinishing }
        // The splash asks for an ad at its default position; the ad SDK here answers every load
        // with an error inside the call, so the splash moves on.
        assertTrue(TTAdSdk.requestedCodeIds.contains(Constant.DEFAULT_CSJ_SPLASH_POSITION_ID))
        val intent = splash.nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        // MainActivity is built from the very intent the splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(main.mapFragment() is MapFragment)
        assertNotNull(main.findViewById<Toolbar>(R.id.toolbar))
        assertNotNull(main.findViewById<DrawerLayout>(R.id.drawer_layout))
        assertTrue(main.supportActionBar != null)
    }

    @Test
    fun agreementNeedsTheTickAndIsKept() {
        val splash = launchSplash()
        val dialog = notice()
        // Accept without the tick gives the toast; after 500 ms the dialog is still up and the
        // splash still running.
        dialog.findViewById<Button>(R.id.btn_accept).performClick()
        assertEquals(splash.getString(R.string.tick_user_agreement_checkbox), ShadowToast.getTextOfLatestToast())
        idleFor(500)
        assertTrue(dialog.isShowing)
        assertFalse(splash.isFinishing)

        dialog.findViewById<CheckBox>(R.id.checkbox_accept_all).isChecked = true
        dialog.findViewById<Button>(R.id.btn_accept).performClick()
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, splash.nextStarted().component!!.className)

        // A second splash finishes with no click, so the agreement was kept.
        val next = launchSplash()
        waitUntil { next.isFinishing }
        assertEquals(MainActivity::class.java.name, next.nextStarted().component!!.className)
    }

    @Test
    fun refusingClosesTheApp() {
        val splash = launchSplash()
        // Refuse finishes the splash without starting another activity.
        notice().findViewById<Button>(R.id.btn_refuse).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(null, splash.nextStarted())
    }

    @Test
    fun noticeLinksOpenTheAgreementPages() {
        val splash = launchSplash()
        val text = notice().findViewById<TextView>(R.id.user_agreement_text).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        val pages = listOf("file:///android_asset/user_agreement.htm", "file:///android_asset/privacy_policy.htm")
        // Spans are sorted by where they start in the text, so the first is the user agreement
        // with type 1 and the second the privacy policy with type 2.
        links.sortedBy { text.getSpanStart(it) }.forEachIndexed { i, link ->
            link.onClick(splash.findViewById(R.id.splash_container))
            val intent = splash.nextStarted()
            assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
            assertEquals(i + 1, intent.getIntExtra("type", 0))
            val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
            assertEquals(pages[i], shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            // The asset named by the URL exists and is not empty.
            assertTrue(page.assets.open(pages[i].substringAfterLast('/')).available() > 0)
        }
    }

    @Test
    fun importantNoticeShowsUntilNotShownAgainIsTicked() {
        // The same preferences file, named after the package, that launchMain writes the flag
        // into.
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RuntimeEnvironment.getApplication().packageName, Context.MODE_PRIVATE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // OK without the tick leaves the flag false, so the next launch shows the notice again.
        notice().findViewById<Button>(R.id.btn_ok).performClick()
        assertFalse(preferences.getBoolean(Constant.SHARED_PREFERENCE_KEY_NOTICE_NOT_SHOW_AGAIN, false))

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = notice()
        assertNotNull(dialog.findViewById<TextView>(R.id.important_notice_text))
        dialog.findViewById<CheckBox>(R.id.checkbox_not_show).isChecked = true
        dialog.findViewById<Button>(R.id.btn_ok).performClick()
        assertFalse(dialog.isShowing)

        // Clears the recorded dialogs so that a null latest dialog proves the third launch showed
        // none.
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
