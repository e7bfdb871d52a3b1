package com.brivanor.android.locationcheater

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JsResult
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.activity.SplashActivity
import com.brivanor.android.locationcheater.fragment.MapFragment
import com.brivanor.android.locationcheater.retrofit.BaiduRemoteApi
import com.brivanor.android.locationcheater.retrofit.MyRemoteApi
import com.brivanor.android.locationcheater.viewmodel.SplashViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/** Runs the main looper until the condition holds (work on background threads posts back to it). */
fun waitUntil(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not met")
}

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The user agreement stored through the splash screen's own view model. */
fun storeUserAgreement() {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    ViewModelProvider(splash)[SplashViewModel::class.java].updateUserAgree(true)
    waitUntil { splash.isFinishing }
}

/**
 * Plays the app's server and Baidu's geocoder: answers by path from [responses] (404 otherwise).
 * The Hilt singletons of MyRemoteApi and BaiduRemoteApi are pointed at it before anything asks
 * for them.
 */
class FakeServer {
    val responses = mutableMapOf<String, MockResponse>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                responses[request.requestUrl!!.encodedPath()] ?: MockResponse().setResponseCode(404)
        }
        start()
    }

    init {
        // On a device Retrofit calls back on the main thread; under the JVM it must be told to.
        val main = Handler(Looper.getMainLooper())
        val retrofit = Retrofit.Builder().baseUrl(server.url("/")).callbackExecutor { main.post(it) }
            .addConverterFactory(GsonConverterFactory.create()).build()
        setSingleton("provideMyRemoteApiProvider", retrofit.create(MyRemoteApi::class.java))
        setSingleton("provideBaiduRemoteApiProvider", retrofit.create(BaiduRemoteApi::class.java))
    }

    fun json(path: String, body: String) {
        responses[path] = MockResponse().setBody(body).setHeader("Content-Type", "application/json")
    }

    /** Fills the scoped provider (Dagger's DoubleCheck) before its first get(). */
    private fun setSingleton(field: String, value: Any) {
        val provider = hiltProvider<Any>(field)
        provider.javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(provider, value)
    }
}

/** A provider of the app's Hilt graph, by the name of its field in the singleton component. */
@Suppress("UNCHECKED_CAST")
fun <T> hiltProvider(field: String): javax.inject.Provider<T> {
    val component = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent()
    return component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as javax.inject.Provider<T>
}

fun <T> singleton(field: String): T = hiltProvider<T>(field).get()

/** The map page's JS bridge, as the page's script sees it. */
fun WebView.bridge() = shadowOf(this).getJavascriptInterface("Android") as MapFragment.JSInterface

/** The page answers getCenter() through an alert, as its script does. */
fun WebView.pageAlerts(message: String) {
    shadowOf(this).webChromeClient.onJsAlert(this, "", message, JsResult { })
    idleFor(0)
}

/** Installs a package in Robolectric's package manager, with a launcher activity when launchable. */
fun installApp(packageName: String, label: String, launchable: Boolean = true) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
        }
    })
    if (launchable) {
        val activity = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
    }
}

/** MainActivity as the splash opens it, with the important notice already ticked away. */
fun launchMain(): ActivityController<MainActivity> {
    RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().packageName, Context.MODE_PRIVATE)
        .edit().putBoolean(Constant.SHARED_PREFERENCE_KEY_NOTICE_NOT_SHOW_AGAIN, true).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

fun MainActivity.mapFragment(): MapFragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as MapFragment

fun Activity.nextStarted() = shadowOf(this).nextStartedActivity
