/*
 * Checks the update flow started from MainActivity. FakeServer serves version.json and, where a
 * test sets it, the apk, and each test looks at the activity after its delayed version request. A
 * versionCode of 2 opens the update dialog with the served name, size and text, while 1 or a 500
 * opens none. Confirm downloads update.apk and starts an install intent. A download answered with
 * 404 toasts the code and leaves no snackbar and no started activity.
 */
package com.brivanor.android.locationcheater

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.brivanor.android.locationcheater.activity.MainActivity
import com.google.android.material.snackbar.Snackbar
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private lateinit var fake: FakeServer
    /**
     * 20000 bytes cycling through 0 to 250, so a short or reordered download fails the byte
     * comparison.
     */
    private val apk = ByteArray(20000) { (it % 251).toByte() }

    @Before
    fun setUp() {
        fake = FakeServer()
    }

    @After
    fun tearDown() = fake.server.shutdown()

    /**
     * downloadLink points back at the same MockWebServer, so /app.apk answers 404 unless a test
     * sets it.
     */
    private fun serveVersion(versionCode: Int) = fake.json(
        "/appversion/location/version.json",
        """{"versionCode":$versionCode,"versionName":"2.0","downloadLink":"${fake.server.url("/app.apk")}",
           "size":"12M","updateText":"Faster map"}"""
    )

    /** MainActivity three seconds on, when it has asked for the version. */
    private fun mainAfterVersionCheck(): MainActivity {
        val main = launchMain().get()
        // 3100 ms of looper time passes the three-second wait, then at least two requests must
        // reach the server; on a second call within one test that count already holds, so only the
        // looper time applies.
        idleFor(3100)
        waitUntil { fake.server.requestCount >= 2 }
        idleFor(200)
        return main
    }

    private fun snackbarShown(main: MainActivity): Boolean {
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of the content frame are checked for a snackbar layout.
        return (0 until content.childCount).any { content.getChildAt(it) is Snackbar.SnackbarLayout }
    }

    @Test
    fun higherVersionOpensTheUpdateDialog() {
        serveVersion(2)
        mainAfterVersionCheck()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.update_title) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("2.0", dialog.findViewById<TextView>(R.id.update_version_number_content).text)
        assertEquals("12M", dialog.findViewById<TextView>(R.id.update_version_size_content).text)
        assertEquals("Faster map", dialog.findViewById<TextView>(R.id.update_content_content).text)
        dialog.findViewById<Button>(R.id.update_button_cancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sameVersionOrServerErrorOpensNoDialog() {
        serveVersion(1)
        mainAfterVersionCheck()
        assertEquals(null, ShadowDialog.getLatestDialog())
        // The same path now answers 500 and a fresh MainActivity is launched.
        fake.responses["/appversion/location/version.json"] = MockResponse().setResponseCode(500)
        mainAfterVersionCheck()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun confirmDownloadsTheApkAndStartsItsInstall() {
        serveVersion(2)
        fake.responses["/app.apk"] = MockResponse().setBody(Buffer().write(apk))
        // Allows install requests, so the flow can go on to the install intent.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        val main = mainAfterVersionCheck()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.update_button_confirm).performClick()
        var install: Intent? = null
        waitUntil {
            install = shadowOf(main).nextStartedActivity
            install != null
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The external files dir, or filesDir where there is none; the bytes saved there must
        // equal those served.
        val file = File(main.getExternalFilesDir(null) ?: main.filesDir, "update.apk")
        assertTrue(install!!.data.toString().endsWith("/update.apk"))
        assertArrayEquals(apk, file.readBytes())
    }

    @Test
    fun failedDownloadToastsAndDismissesTheProgress() {
        serveVersion(2)
        val main = mainAfterVersionCheck()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.update_button_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("404") == true }
        waitUntil { !snackbarShown(main) }
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
