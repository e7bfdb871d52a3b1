package com.brivanor.android.locationcheater

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.RuntimeEnvironment
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.activity.SplashActivity
import com.brivanor.android.locationcheater.fragment.MapFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherWithAgreementStoredOpensMainWithMap() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        storeUserAgreement()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        val intent = shadowOf(splash).nextStartedActivity
        assertTrue(intent.component!!.className == MainActivity::class.java.name)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.fragments[0] is MapFragment)
        assertNotNull(main.findViewById<Toolbar>(R.id.toolbar))
        assertNotNull(main.findViewById<DrawerLayout>(R.id.drawer_layout))
        assertTrue(main.supportActionBar != null)
    }
}
