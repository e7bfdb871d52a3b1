/*
 * Keeps the GPS provider reporting a fixed point chosen by the caller. onStartCommand reads the
 * coordinates from the intent extras and goes foreground with an ongoing notification. It then
 * registers and enables a GPS test provider and starts a main-thread Runnable that pushes a fresh
 * Location every second. onDestroy cancels that loop and removes the provider. The feeder reads
 * latitude and longitude on each tick, so a later start command just moves the point.
 */
package com.brivanor.android.locationcheater.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.brivanor.android.locationcheater.R

/**
 * Feeds the point it was started with ("latitude", "longitude") to the GPS test provider about
 * once a second, as a foreground service. Stopping it removes the test provider.
 */
class LocationService : Service() {
    /**
     * The main looper runs the feeder on the same thread that onStartCommand writes the
     * coordinates from, so no locking is needed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var locationManager: LocationManager
    /**
     * The coordinates stay 0.0 until an intent carries extras. A start without them keeps whatever
     * was set before.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private val feeder = object : Runnable {
        override fun run() {
            val location = Location(LocationManager.GPS_PROVIDER)
            location.latitude = latitude
            location.longitude = longitude
            // Accuracy, wall time and elapsed realtime are refreshed on every tick.
            // setTestProviderLocation rejects a Location that lacks any of them, and stale times
            // would make listeners treat the fix as old.
            location.accuracy = 1f
            location.time = System.currentTimeMillis()
            location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, location)
            // Reposting itself keeps the loop alive until removeCallbacks cancels it.
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or a missing extra, leaves the current value in place.
        latitude = intent?.getDoubleExtra("latitude", latitude) ?: latitude
        longitude = intent?.getDoubleExtra("longitude", longitude) ?: longitude
        // The service goes foreground before the provider work so that it is a foreground service
        // while the loop runs.
        startForeground(NOTIFICATION_ID, buildNotification())
        // This needs the app to be the device's selected mock location app. Otherwise it throws
        // SecurityException.
        locationManager.addTestProvider(
            LocationManager.GPS_PROVIDER, false, false, false, false, true, true, true,
            Criteria.POWER_LOW, Criteria.ACCURACY_FINE
        )
        locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Removing any pending tick before posting stops repeated start commands from running two
        // loops, which would feed twice a second.
        handler.removeCallbacks(feeder)
        handler.post(feeder)
        // If the process is killed, the last intent is delivered again, so the same coordinates
        // come back.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        // Ticks stop first, so no pending tick can set a location on a provider that has just been
        // removed.
        handler.removeCallbacks(feeder)
        try {
            // This throws IllegalArgumentException when the GPS test provider is not registered,
            // for example if the service is destroyed before onStartCommand added it. That case is
            // ignored.
            locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
        } catch (e: IllegalArgumentException) {
        }
        super.onDestroy()
    }

    private fun buildNotification() = run {
        // Notification channels exist only from API 26. Creating one with an existing id again
        // updates it rather than adding a copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.location_locked))
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "location_service"
        private const val NOTIFICATION_ID = 1
    }
}
