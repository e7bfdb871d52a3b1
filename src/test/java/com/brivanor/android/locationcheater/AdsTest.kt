/*
 * Tests how the app fetches, stores and uses ad parameters for the splash, banner and interstitial
 * slots. A fake HTTP server answers the parameter request. The tests read results back through the
 * app's own repository and preferences DataStore instances, looked up by provider name, and check
 * which ad views or SDK requests appear.
 */
package com.brivanor.android.locationcheater

import android.widget.LinearLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.brivanor.android.locationcheater.repository.LocalAdParameterItem
import com.brivanor.android.locationcheater.repository.impl.LocalAdParameterRepositoryImpl
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.managers.GDTAdSdk
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var fake: FakeServer
    private lateinit var repository: LocalAdParameterRepositoryImpl

    @Before
    fun setUp() {
        fake = FakeServer()
        // Taking the app's own instance means reads see what MainActivity wrote, not a separate
        // copy.
        repository = singleton("localAdParameterRepositoryImplProvider")
    }

    @After
    fun tearDown() = fake.server.shutdown()

    private fun serveParameters(json: String) = fake.json("/adparameter/location/parameter.json", json)

    /** MainActivity once it has asked the server for the ad parameters and stored the answer. */
    private fun mainAfterParameters() {
        // The count is taken before the launch, so the wait sees a new request rather than an
        // earlier one. The extra 500 ms lets the app finish storing the answer.
        val before = fake.server.requestCount
        launchMain()
        waitUntil { fake.server.requestCount > before }
        idleFor(500)
    }

    private fun stored() = runBlocking {
        // Index 0 is splash, 1 is banner and 2 is interstitial, and the assertions rely on this
        // order.
        listOf(repository.fetchInitialSplashAdParameters(), repository.fetchInitialBannerAdParameters(),
            repository.fetchInitialInterAdParameters())
    }

    /**
     * Keys are written as slot_ad_type and slot_ad_key1, slot_ad_key2 and so on. For example,
     * storeSlot("banner", 7, "g-app", "g-banner") writes banner_ad_type 7, banner_ad_key1 g-app
     * and banner_ad_key2 g-banner. With no keys, only the type is written.
     */
    private fun storeSlot(slot: String, type: Int, vararg keys: String) = runBlocking {
        singleton<DataStore<Preferences>>("providePreferencesDataStoreProvider").edit {
            it[intPreferencesKey("${slot}_ad_type")] = type
            keys.forEachIndexed { i, key -> it[stringPreferencesKey("${slot}_ad_key${i + 1}")] = key }
        }
    }

    @Test
    fun servedParametersAreStoredPerSlotAndAbsentOnesKept() {
        serveParameters("""[{"name":"splash","type":7,"key1":"g-app","key2":"g-splash"},
            {"name":"banner","type":11,"key1":"c-app","key2":"c-banner"},
            {"name":"interstitial","type":7,"key1":"g-app","key2":"g-inter"}]""")
        mainAfterParameters()
        // Storing happens asynchronously after the response, hence the wait rather than a direct
        // assertion.
        waitUntil { stored() == listOf(LocalAdParameterItem(7, "g-app", "g-splash"),
            LocalAdParameterItem(11, "c-app", "c-banner"), LocalAdParameterItem(7, "g-app", "g-inter")) }

        // This answer names only the banner, so splash and interstitial must keep the values from
        // the first answer.
        serveParameters("""[{"name":"banner","type":7,"key1":"g-app","key2":"g-banner"}]""")
        mainAfterParameters()
        waitUntil { stored() == listOf(LocalAdParameterItem(7, "g-app", "g-splash"),
            LocalAdParameterItem(7, "g-app", "g-banner"), LocalAdParameterItem(7, "g-app", "g-inter")) }
    }

    @Test
    fun defaultsFollowTheStoredTypeAndAServerErrorStoresNothing() {
        // A 500 response must leave nothing stored, so every slot reports its defaults.
        fake.responses["/adparameter/location/parameter.json"] = MockResponse().setResponseCode(500)
        mainAfterParameters()
        assertEquals(LocalAdParameterItem(11, Constant.DEFAULT_CSJ_APPID, Constant.DEFAULT_CSJ_SPLASH_POSITION_ID), stored()[0])
        // Storing only a type, with no keys, shows that the default keys are chosen by the stored
        // type: 7 selects the GDT defaults and 11 the CSJ ones.
        storeSlot("banner", 7)
        assertEquals(LocalAdParameterItem(7, Constant.DEFAULT_GDT_APPID, Constant.DEFAULT_GDT_BANNER_POSITION_ID), stored()[1])
        assertEquals(LocalAdParameterItem(11, Constant.DEFAULT_CSJ_APPID, Constant.DEFAULT_CSJ_INTER_POSITION_ID), stored()[2])
    }

    @Test
    fun mapShowsTheBannerOfTheStoredType() {
        // With type 7 stored, the banner is a UnifiedBannerView whose posId is key2.
        storeSlot("banner", 7, "g-app", "g-banner")
        val main = launchMain().get()
        val container = main.findViewById<LinearLayout>(R.id.ad_container)
        waitUntil { container.childCount > 0 }
        assertEquals("g-banner", (container.getChildAt(0) as UnifiedBannerView).posId)

        // Switching the type to 11 makes the next MainActivity request its banner from the other
        // SDK, again with key2 as the code id.
        storeSlot("banner", 11, "c-app", "c-banner")
        launchMain()
        waitUntil { TTAdSdk.requestedCodeIds.lastOrNull() == "c-banner" }
    }

    @Test
    fun enteringAnAppLoadsTheStoredInterstitial() {
        installApp("com.example.maps", "Maps")
        storeSlot("inter", 7, "g-app", "g-inter")
        val controller = launchMain()
        // Entering an app loads the interstitial, requested with the stored key2.
        controller.get().enterApp("com.example.maps")
        waitUntil { GDTAdSdk.requestedPosIds.lastOrNull() == "g-inter" }
        // Running the activity through a full stop and restart after the request must not throw.
        controller.pause().stop().restart().start().resume()
    }

    @Test
    fun applicationStartInitialisesBothAdSdks() {
        // Application startup initialises both SDKs with the default app ids, even with nothing
        // stored.
        assertEquals(Constant.DEFAULT_GDT_APPID, GDTAdSdk.appId)
        assertEquals(Constant.DEFAULT_CSJ_APPID, TTAdSdk.config!!.appId)
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
    }
}
