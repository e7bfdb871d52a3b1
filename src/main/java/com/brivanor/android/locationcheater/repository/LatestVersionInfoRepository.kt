/*
 * Callback-based contract for fetching the newest published app version.
 */
package com.brivanor.android.locationcheater.repository

import com.brivanor.android.locationcheater.domain.AppVersion
import retrofit2.Callback

interface LatestVersionInfoRepository {
    /**
     * The result is delivered only via the callback.
     */
    fun getLatestVersionInfo(callback: Callback<AppVersion>)
}
