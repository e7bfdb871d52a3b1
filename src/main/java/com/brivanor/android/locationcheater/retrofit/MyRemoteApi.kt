/*
 * Declares Retrofit GET endpoints for the latest app version and the ad parameter list, with paths
 * relative to the base URL.
 */
package com.brivanor.android.locationcheater.retrofit

import com.brivanor.android.locationcheater.domain.AdParameterItem
import com.brivanor.android.locationcheater.domain.AppVersion
import retrofit2.Call
import retrofit2.http.GET

interface MyRemoteApi {
    /**
     * Each method returns an unexecuted Call that the caller must execute or enqueue.
     */
    @GET("appversion/location/version.json")
    fun getLatestVersionInfo(): Call<AppVersion>

    @GET("adparameter/location/parameter.json")
    fun getAdParameterList(): Call<List<AdParameterItem>>
}
