/*
 * Tests the map's favourites and coordinate search: saving the page centre as a named favourite,
 * listing and deleting favourites, panning to a picked favourite or typed coordinates, and
 * refusing moves while the service runs. The map is a WebView page driven through javascript:
 * URLs, and the test answers the page's alerts itself. Favourites are seeded and read through a
 * database opened on the same Room file the app uses.
 */
package com.brivanor.android.locationcheater

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.brivanor.android.locationcheater.activity.FavoritesActivity
import com.brivanor.android.locationcheater.activity.InputGeoLocationActivity
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.database.MyDatabase
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import com.brivanor.android.locationcheater.fragment.MapFragment
import com.brivanor.android.locationcheater.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private lateinit var fake: FakeServer
    private lateinit var main: MainActivity
    private lateinit var map: MapFragment
    private lateinit var webView: WebView
    private lateinit var db: MyDatabase

    @Before
    fun setUp() {
        fake = FakeServer()
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase::class.java, "my_wifi99.db")
            .allowMainThreadQueries().build()
        main = launchMain().get()
        map = main.mapFragment()
        webView = main.findViewById(R.id.webview)
        // This lets pageAlerts below deliver alert text from the page to the app, as the page's
        // own alerts would.
        webView.bridge().enableAndroid()
    }

    @After
    fun tearDown() {
        db.close()
        fake.server.shutdown()
    }

    /**
     * Reading the table directly shows exactly what the app wrote.
     */
    private fun favourites() = db.locationFavoriteDao().getList()

    /** Opens the favourites as the map's button does, with the given rows stored. */
    private fun openFavourites(vararg items: LocationFavoriteItem): FavoritesActivity {
        // Rows are inserted before the click so the list loads them. The wait then holds until the
        // adapter shows every stored row.
        runBlocking { items.forEach { db.locationFavoriteDao().insert(it) } }
        map.requireView().findViewById<RadioButton>(R.id.bottom_menu_favorites).performClick()
        // The intent the map button actually started is replayed, so extras such as mapLocked
        // match what the app sent.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        val favourites = Robolectric.buildActivity(FavoritesActivity::class.java, intent).setup().get()
        waitUntil { favourites.recyclerView.adapter!!.itemCount == favourites().size }
        idleFor(100)
        return favourites
    }

    private fun returnTo(activity: Activity, opened: Intent) = shadowOf(main).receiveResult(
        opened, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)

    @Test
    fun addFavouriteDialogNeedsANameAndStoresThePageCentre() {
        map.requireView().findViewById<RadioButton>(R.id.bottom_menu_add_favorites).performClick()
        // The add button asks the page for its centre through an alert and shows the dialog only
        // when the answer arrives.
        assertEquals("javascript:alert(getCenter())", shadowOf(webView).lastLoadedUrl)
        // A longitude of 190 must be shown as -170.0000, wrapped into ±180 (190 − 360) and
        // formatted to four decimals.
        webView.pageAlerts("(10.0,190.0)")
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is widened to at least 80% of the screen width.
        assertTrue(dialog.window!!.decorView.width >= 0.8 * main.resources.displayMetrics.widthPixels)
        assertEquals("10.0000", dialog.findViewById<TextView>(R.id.add_favorites_latitude).text.toString())
        assertEquals("-170.0000", dialog.findViewById<TextView>(R.id.add_favorites_longitude).text.toString())
        dialog.findViewById<Button>(R.id.btn_ok).performClick()
        // Confirming with an empty name toasts input_name and keeps the dialog open.
        assertEquals(main.getString(R.string.input_name), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The padded name is stored as "Home", so names are trimmed before saving.
        dialog.findViewById<EditText>(R.id.add_favorites_address).setText(" Home ")
        dialog.findViewById<Button>(R.id.btn_ok).performClick()
        waitUntil { favourites().isNotEmpty() }
        val stored = favourites().single()
        assertEquals("Home", stored.name)
        assertEquals(10.0, stored.latitude, 0.0)
        assertEquals(-170.0, stored.longitude, 0.0)

        // A second add must reuse the same dialog, reset the name and show the new centre.
        map.requireView().findViewById<RadioButton>(R.id.bottom_menu_add_favorites).performClick()
        webView.pageAlerts("(20.5,30.25)")
        assertTrue(ShadowDialog.getLatestDialog() === dialog && dialog.isShowing)
        // Android calls onPrepareDialog on every showDialog, Robolectric only on the first.
        Activity::class.java.getDeclaredMethod("onPrepareDialog", Int::class.java, Dialog::class.java)
            .apply { isAccessible = true }.invoke(main, 5, dialog)
        // The name field is cleared, and 20.5 is shown with four decimals.
        assertEquals("", dialog.findViewById<EditText>(R.id.add_favorites_address).text.toString())
        assertEquals("20.5000", dialog.findViewById<TextView>(R.id.add_favorites_latitude).text.toString())
    }

    @Test
    fun favouritesListShowsRowsAndEmptyViewAndDeletes() {
        val favourites = openFavourites(LocationFavoriteItem(0, "Office", 31.2304, 121.4737))
        val row = favourites.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Office", row.findViewById<TextView>(R.id.location_favorites_item_text).text)
        assertEquals("121.4737", row.findViewById<TextView>(R.id.location_favorites_item_longitude_content).text)
        assertEquals(View.GONE, favourites.emptyView.visibility)

        // Deleting the only row empties the table and swaps the list for the empty view.
        row.findViewById<View>(R.id.location_favorites_item_remove).performClick()
        waitUntil { favourites().isEmpty() && favourites.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, favourites.recyclerView.visibility)
    }

    @Test
    fun pickedFavouritePansTheMapThereUnlessLocked() {
        val favourites = openFavourites(LocationFavoriteItem(0, "Office", 31.2304, 121.4737))
        val opened = favourites.intent
        // Picking a row finishes the list. The map then receives panTo with latitude and
        // longitude, followed by clearLocationInput, in that order.
        favourites.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(favourites.isFinishing)
        returnTo(favourites, opened)
        assertEquals(listOf("javascript:panTo(31.2304,121.4737)", "javascript:clearLocationInput()"),
            webView.loadedUrls().takeLast(2))

        // No rows are added here; the Office row from above is still stored. While running, the
        // list gets mapLocked, and a pick only toasts unlock_current_location.
        ViewModelProvider(main)[MainViewModel::class.java].setServiceState(true)
        val locked = openFavourites()
        assertTrue(locked.intent.getBooleanExtra("mapLocked", false))
        locked.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(main.getString(R.string.unlock_current_location), ShadowToast.getTextOfLatestToast())
        assertFalse(locked.isFinishing)
    }

    @Test
    fun typedCoordinatesAreCheckedThenPannedTo() {
        map.onOptionsItemSelected(RoboMenuItem(R.id.main_search))
        val opened = shadowOf(main).nextStartedActivityForResult.intent
        val input = Robolectric.buildActivity(InputGeoLocationActivity::class.java, opened).setup().get()
        val latitude = input.findViewById<EditText>(R.id.geoLocation_latitude)
        val longitude = input.findViewById<EditText>(R.id.geoLocation_longitude)
        // A latitude of 95 is outside ±90, so it is rejected and focus moves to the latitude
        // field.
        latitude.setText("95")
        longitude.setText("45.25")
        input.findViewById<Button>(R.id.geoLocation_ok).performClick()
        assertEquals(input.getString(R.string.latitude_input_error), ShadowToast.getTextOfLatestToast())
        assertTrue(latitude.isFocused)
        assertFalse(input.isFinishing)

        latitude.setText("12.5")
        // A longitude of exactly 180 is rejected, so the accepted range excludes 180.
        longitude.setText("180")
        input.findViewById<Button>(R.id.geoLocation_ok).performClick()
        assertEquals(input.getString(R.string.longitude_input_error), ShadowToast.getTextOfLatestToast())

        longitude.setText("45.25")
        input.findViewById<Button>(R.id.geoLocation_ok).performClick()
        assertTrue(input.isFinishing)
        returnTo(input, opened)
        // The typed values reach panTo unchanged.
        assertEquals("javascript:panTo(12.5,45.25)", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun searchIsRefusedWhileRunning() {
        // While the service runs, the search menu item only toasts stop_program_then_jump_place
        // and opens nothing.
        ViewModelProvider(main)[MainViewModel::class.java].setServiceState(true)
        map.onOptionsItemSelected(RoboMenuItem(R.id.main_search))
        assertEquals(main.getString(R.string.stop_program_then_jump_place), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
