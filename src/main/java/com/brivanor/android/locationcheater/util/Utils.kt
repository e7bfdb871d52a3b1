/*
 * Holds stateless helpers for the activities. They check whether a service runs, pick a starting
 * location, list launchable apps with their labels and icons, and convert between dp and pixels.
 * Each helper reads system services or resources from the context it is given.
 */
package com.brivanor.android.locationcheater.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import com.brivanor.android.locationcheater.database.domain.AddedApp

class Utils {
    companion object {
        fun isServiceRunning(context: Context, className: String): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Since API 26, getRunningServices returns only the caller's own services. The match
            // is on the full class name.
            return am.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
        }

        fun isSystemApp(context: Context): Boolean =
            context.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0

        /**
         * The last known location, else Tian'anmen (39.908715, 116.397389).
         */
        fun getDefaultLocation(activity: Activity): Location {
            val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // GPS is tried before network, and the first non-null fix wins. An exception from one
            // provider, such as a missing permission, just moves on to the next.
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                try {
                    lm.getLastKnownLocation(provider)?.let { return it }
                } catch (e: Exception) {
                }
            }
            // The fallback is tagged as a GPS location, with no time or accuracy set.
            return Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 39.908715
                longitude = 116.397389
            }
        }

        /**
         * Installed apps that have a launcher activity.
         */
        fun getInstalledPackages(context: Context): List<AddedApp> {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // queryIntentActivities yields one entry per launcher activity, so an app with two
            // entries appears twice. distinct removes that repeat as far as AddedApp's equals
            // treats the same package as equal.
            return context.packageManager.queryIntentActivities(intent, 0)
                .map { AddedApp(it.activityInfo.packageName) }.distinct()
        }

        /**
         * Returns null when the package is not installed.
         */
        fun getAppName(context: Context, packageName: String): String? = try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        fun getAppIcon(context: Context, packageName: String): Drawable? = try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        /**
         * The result is truncated. For example, 3 dp at density 2.625 gives 7.875, which becomes
         * 7.
         */
        fun convertDpToPixel(dp: Int, context: Context): Int =
            (dp * context.resources.displayMetrics.density).toInt()

        fun getScreenWidthInDp(context: Context): Int {
            val metrics = context.resources.displayMetrics
            // For example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
            return (metrics.widthPixels / metrics.density).toInt()
        }
    }
}
