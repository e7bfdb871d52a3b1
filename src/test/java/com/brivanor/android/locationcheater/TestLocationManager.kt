/*
 * Lets LocationService's test-provider calls run against Robolectric's location shadow. A provider
 * exists only between addTestProvider and removeTestProvider, and the enable and location calls
 * forward to the shadow only for such a name.
 */
package com.brivanor.android.locationcheater

import android.location.Location
import android.location.LocationManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager

/**
 * Plays the system's test providers, which Robolectric's LocationManager leaves out: a location
 * set on a test provider becomes its last known location; an unknown test provider throws.
 */
@Implements(LocationManager::class)
class TestLocationManager : ShadowLocationManager() {
    /**
     * Names only; the capability arguments of addTestProvider are ignored.
     */
    private val testProviders = mutableSetOf<String>()

    @Implementation
    fun addTestProvider(
        provider: String, requiresNetwork: Boolean, requiresSatellite: Boolean, requiresCell: Boolean,
        hasMonetaryCost: Boolean, supportsAltitude: Boolean, supportsSpeed: Boolean,
        supportsBearing: Boolean, powerUsage: Int, accuracy: Int
    ) {
        testProviders += provider
    }

    @Implementation
    fun setTestProviderEnabled(provider: String, enabled: Boolean) {
        require(provider in testProviders) { "not a test provider: $provider" }
        setProviderEnabled(provider, enabled)
    }

    @Implementation
    fun setTestProviderLocation(provider: String, location: Location) {
        require(provider in testProviders) { "not a test provider: $provider" }
        simulateLocation(location)
    }

    @Implementation
    fun removeTestProvider(provider: String) {
        // remove gives false for a name never added or already removed, so a second removal throws
        // IllegalArgumentException too.
        require(testProviders.remove(provider)) { "not a test provider: $provider" }
    }
}
