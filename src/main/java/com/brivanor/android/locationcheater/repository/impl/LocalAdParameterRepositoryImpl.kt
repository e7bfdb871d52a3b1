/*
 * Stores and reads back three sets of ad parameters: splash, banner and inter. Each set is an Int
 * type id plus two strings, kept under its own DataStore Preferences keys. updateAdParameters
 * writes whichever sets are non-null inside one edit call. Each fetch method takes a single
 * snapshot of the store and passes it to mapAdParameters with the matching AdType. mapAdParameters
 * fills any absent value from Constant defaults, so a fetch made before any update still returns a
 * complete item built from defaults.
 */
package com.brivanor.android.locationcheater.repository.impl

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.brivanor.android.locationcheater.Constant
import com.brivanor.android.locationcheater.repository.LocalAdParameterItem
import com.brivanor.android.locationcheater.repository.LocalAdParameterRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Singleton scope gives callers one instance over the injected DataStore, so every read and write
 * goes through the same store.
 */
@Singleton
class LocalAdParameterRepositoryImpl @Inject constructor(private val dataStore: DataStore<Preferences>) :
    LocalAdParameterRepository {

    /**
     * A null argument leaves that set's stored values untouched. Passing only a banner item
     * rewrites the three banner keys and keeps the splash and inter keys as they were. All
     * non-null sets go through the same edit block, so DataStore commits them as one write.
     */
    override suspend fun updateAdParameters(
        splashAdParameter: LocalAdParameterItem?,
        bannerAdParameter: LocalAdParameterItem?,
        interAdParameter: LocalAdParameterItem?
    ) {
        dataStore.edit { preferences ->
            splashAdParameter?.let { item ->
                preferences[PreferencesKeys.SPLASH_AD_TYPE] = item.adType
                preferences[PreferencesKeys.SPLASH_AD_KEY1] = item.key1
                preferences[PreferencesKeys.SPLASH_AD_KEY2] = item.key2
                Log.i("locationCheater","ad parameters saved, splash:$item")
            }
            bannerAdParameter?.let { item ->
                preferences[PreferencesKeys.BANNER_AD_TYPE] = item.adType
                preferences[PreferencesKeys.BANNER_AD_KEY1] = item.key1
                preferences[PreferencesKeys.BANNER_AD_KEY2] = item.key2
                Log.i("locationCheater","ad parameters saved, banner:$item")
            }
            interAdParameter?.let { item ->
                preferences[PreferencesKeys.INTER_AD_TYPE] = item.adType
                preferences[PreferencesKeys.INTER_AD_KEY1] = item.key1
                preferences[PreferencesKeys.INTER_AD_KEY2] = item.key2
                Log.i("locationCheater","ad parameters saved, inter:$item")
            }
        }
    }

    // Missing keys fall back to the GDT defaults for ad type 7, otherwise to the CSJ defaults
    private fun mapAdParameters(preferences: Preferences, adType: AdType): LocalAdParameterItem {
        // The type id is resolved before the keys because their fallbacks depend on it. A stored
        // key is used even when the type came from a default. For example, a stored type of 7 with
        // no key2 gives DEFAULT_GDT_SPLASH_POSITION_ID. No stored type and no keys gives
        // DEFAULT_SPLASH_AD_TYPE, with keys chosen by comparing that default to 7.
        return when (adType) {
            AdType.SPLASH -> {
                val localAdTypeId =
                    preferences[PreferencesKeys.SPLASH_AD_TYPE] ?: Constant.DEFAULT_SPLASH_AD_TYPE
                // key1 falls back to an app id shared by all three ad kinds, whereas key2 falls
                // back to a position id specific to this kind.
                val key1 = preferences[PreferencesKeys.SPLASH_AD_KEY1] ?: run {
                    if (localAdTypeId == 7) Constant.DEFAULT_GDT_APPID else Constant.DEFAULT_CSJ_APPID
                }
                val key2 = preferences[PreferencesKeys.SPLASH_AD_KEY2] ?: run {
                    if (localAdTypeId == 7) Constant.DEFAULT_GDT_SPLASH_POSITION_ID else Constant.DEFAULT_CSJ_SPLASH_POSITION_ID
                }
                LocalAdParameterItem(localAdTypeId, key1, key2)
            }

            AdType.BANNER -> {
                val localAdTypeId =
                    preferences[PreferencesKeys.BANNER_AD_TYPE] ?: Constant.DEFAULT_BANNER_AD_TYPE
                val key1 = preferences[PreferencesKeys.BANNER_AD_KEY1] ?: run {
                    if (localAdTypeId == 7) Constant.DEFAULT_GDT_APPID else Constant.DEFAULT_CSJ_APPID
                }
                val key2 = preferences[PreferencesKeys.BANNER_AD_KEY2] ?: run {
                    if (localAdTypeId == 7) Constant.DEFAULT_GDT_BANNER_POSITION_ID else Constant.DEFAULT_CSJ_BANNER_POSITION_ID
                }
                LocalAdParameterItem(localAdTypeId, key1, key2)
            }

            AdType.INTER -> {
                val localAdTypeId =
                    preferences[PreferencesKeys.INTER_AD_TYPE] ?: Constant.DEFAULT_INTER_AD_TYPE
                val key1 = preferences[PreferencesKeys.INTER_AD_KEY1] ?: run {
                    if (localAdTypeId == 7) Constant.DEFAULT_GDT_APPID else Constant.DEFAULT_CSJ_APPID
                }
                val key2 = preferences[PreferencesKeys.INTER_AD_KEY2] ?: run {
                    if (localAdTypeId == 7) Constant.DEFAULT_GDT_INTER_POSITION_ID else Constant.DEFAULT_CSJ_INTER_POSITION_ID
                }
                LocalAdParameterItem(localAdTypeId, key1, key2)
            }
        }
    }

    override suspend fun fetchInitialSplashAdParameters(): LocalAdParameterItem {
        // first() takes the current snapshot and stops collecting, so the result is a one-time
        // read that does not follow later updates.
        val preferences = dataStore.data.first()
        return mapAdParameters(preferences.toPreferences(), AdType.SPLASH)
    }

    override suspend fun fetchInitialBannerAdParameters(): LocalAdParameterItem {
        val preferences = dataStore.data.first()
        return mapAdParameters(preferences.toPreferences(), AdType.BANNER)
    }

    override suspend fun fetchInitialInterAdParameters(): LocalAdParameterItem {
        val preferences = dataStore.data.first()
        return mapAdParameters(preferences.toPreferences(), AdType.INTER)
    }

    /**
     * Type keys hold Int and both key slots hold String. Changing a name string orphans values
     * saved under the old name, and reads then fall back to defaults.
     */
    private object PreferencesKeys {
        val SPLASH_AD_TYPE = intPreferencesKey("splash_ad_type")
        val SPLASH_AD_KEY1 = stringPreferencesKey("splash_ad_key1")
        val SPLASH_AD_KEY2 = stringPreferencesKey("splash_ad_key2")

        val BANNER_AD_TYPE = intPreferencesKey("banner_ad_type")
        val BANNER_AD_KEY1 = stringPreferencesKey("banner_ad_key1")
        val BANNER_AD_KEY2 = stringPreferencesKey("banner_ad_key2")

        val INTER_AD_TYPE = intPreferencesKey("inter_ad_type")
        val INTER_AD_KEY1 = stringPreferencesKey("inter_ad_key1")
        val INTER_AD_KEY2 = stringPreferencesKey("inter_ad_key2")
    }
}
