package com.brivanor.android.locationcheater

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.activity.SplashActivity
import com.brivanor.android.locationcheater.viewmodel.SplashViewModel
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until the condition holds (work on background threads posts back to it). */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not met")
}

/** The user agreement stored through the splash screen's own view model. */
fun storeUserAgreement() {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    ViewModelProvider(splash)[SplashViewModel::class.java].updateUserAgree(true)
    waitUntil { splash.isFinishing }
}

/** MainActivity with the important notice already ticked away. */
fun launchMain(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    waitUntil { true }
    return controller
}

fun <T : Activity> nextStarted(activity: Activity, type: Class<T>): Boolean =
    shadowOf(activity).nextStartedActivity?.component?.className == type.name
