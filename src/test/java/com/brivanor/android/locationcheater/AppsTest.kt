/*
 * Tests the app list screens: adding installed launchable apps, listing and removing stored ones,
 * and opening a picked app from the main screen. Each test opens the same Room file the app uses,
 * by name, with main-thread queries allowed, so it can insert and read rows directly. Three
 * launchable packages and one without a launcher entry are installed first.
 */
package com.brivanor.android.locationcheater

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.brivanor.android.locationcheater.activity.AddAppActivity
import com.brivanor.android.locationcheater.activity.AppListActivity
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.database.MyDatabase
import com.brivanor.android.locationcheater.database.domain.AddedApp
import com.brivanor.android.locationcheater.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: MyDatabase

    @Before
    fun setUp() {
        // The shared file name is what makes the test's rows visible to the activities.
        db = Room.databaseBuilder(app, MyDatabase::class.java, "my_wifi99.db").allowMainThreadQueries().build()
        installApp("com.example.maps", "Maps")
        installApp("com.example.mail", "Mail")
        installApp("com.example.music", "Music")
        // This package has no launcher entry, so the add list must leave it out, and entering it
        // later shows not_yet_install_app.
        installApp("com.example.service", "Service", launchable = false)
    }

    @After
    fun tearDown() = db.close()

    private fun store(vararg packages: String) = runBlocking { packages.forEach { db.addedAppDao().insert(AddedApp(it)) } }

    /**
     * A set makes the checks ignore row order.
     */
    private fun stored() = db.addedAppDao().getList().map { it.packageName }.toSet()

    private fun names(list: RecyclerView, nameId: Int): List<String> {
        // Idling lets the RecyclerView lay out its rows first. findViewHolderForAdapterPosition
        // returns null for rows not yet laid out, and the !! would then fail.
        idleFor(100)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(nameId).text.toString()
        }
    }

    @Test
    fun addAppOffersInstalledAppsNotStoredFiltersByNameAndAdds() {
        store("com.example.music")
        val activity = Robolectric.buildActivity(AddAppActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount > 0 }
        // Music is already stored and Service is not launchable, so only Maps and Mail are
        // offered.
        assertEquals(setOf("Maps", "Mail"), names(list, R.id.addApp_name).toSet())

        // A padded, upper-case query still matching Maps shows the filter trims the query and
        // ignores case.
        activity.findViewById<EditText>(R.id.search_bar).setText(" MAP ")
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Maps"), names(list, R.id.addApp_name))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.addApp_btn).performClick()
        // Once added, Maps disappears from the list, because stored apps are excluded.
        waitUntil { "com.example.maps" in stored() && list.adapter!!.itemCount == 0 }
    }

    @Test
    fun addAppFiltersAnEarlyQueryAndStaysEmptyOnError() {
        // Only create runs before the query is typed, so the filter must already apply to the
        // first load after start.
        val controller = Robolectric.buildActivity(AddAppActivity::class.java).create()
        val search = controller.get().findViewById<EditText>(R.id.search_bar)
        search.setText("mail")
        val list = controller.start().resume().visible().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Mail"), names(list, R.id.addApp_name))

        val appDb = singleton<MyDatabase>("provideDatabaseProvider")
        // Dropping the table and notifying its observers makes the next query fail. The screen
        // must then clear the search, show no rows and toast a message starting with "error: ".
        appDb.openHelper.writableDatabase.execSQL("DROP TABLE added_app")
        appDb.invalidationTracker.notifyObserversByTableNames("added_app")
        waitUntil { search.text.isEmpty() }
        assertEquals(0, names(list, R.id.addApp_name).size)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error: "))
    }

    @Test
    fun appListShowsStoredInstalledAppsAndRemoves() {
        val empty = Robolectric.buildActivity(AppListActivity::class.java).setup().get()
        waitUntil { empty.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }

        // com.example.gone is not installed, so it is not listed but stays stored. After Maps is
        // removed, it is the only row left.
        store("com.example.maps", "com.example.gone")
        val activity = Robolectric.buildActivity(AppListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Maps"), names(list, R.id.appList_name))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView).visibility)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.appList_remove).performClick()
        waitUntil { stored() == setOf("com.example.gone") }
    }

    @Test
    fun pickedAppIsEnteredOnlyWhileRunning() {
        store("com.example.maps")
        // MainActivity requests its ad parameters on launch, so a server must be answering. It is
        // shut down at the end of the test.
        val fake = FakeServer()
        val main = launchMain().get()
        fun pickMaps() {
            main.mapFragment().requireView().findViewById<RadioButton>(R.id.bottom_menu_apps).performClick()
            val opened = shadowOf(main).nextStartedActivityForResult.intent
            // The request is also recorded as a plain start and is popped here, so the later check
            // for a launched app sees only what the pick caused.
            assertEquals(opened, shadowOf(main).nextStartedActivity)
            val list = Robolectric.buildActivity(AppListActivity::class.java, opened).setup().get()
            val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { rows.adapter!!.itemCount > 0 }
            idleFor(100)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.appList_name).performClick()
            assertEquals("com.example.maps", shadowOf(list).resultIntent.getStringExtra("packageName"))
            // Hands the list's result back to MainActivity as if the list had finished.
            shadowOf(main).receiveResult(opened, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        }

        pickMaps()
        // While the service is stopped, picking an app only toasts click_start_button and starts
        // nothing.
        assertEquals(main.getString(R.string.click_start_button), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // Marking the service as running switches the pick to launching the chosen package.
        ViewModelProvider(main)[MainViewModel::class.java].setServiceState(true)
        pickMaps()
        assertEquals("com.example.maps", shadowOf(main).nextStartedActivity.component!!.packageName)

        main.enterApp("com.example.service")
        assertEquals(main.getString(R.string.not_yet_install_app), ShadowToast.getTextOfLatestToast())
        fake.server.shutdown()
    }
}
