/*
 * Implements reverse geocoding by forwarding the location string to the Baidu remote API. The call
 * is asynchronous, and nothing is stored or transformed here.
 */
package com.brivanor.android.locationcheater.repository.impl

import com.brivanor.android.locationcheater.domain.BaiduGeoResponse
import com.brivanor.android.locationcheater.repository.BaiduGeoInfoRepository
import com.brivanor.android.locationcheater.retrofit.BaiduRemoteApi
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Callback

@Singleton
class BaiduGeoInfoRepositoryImpl @Inject constructor(
    private val baiduRemoteApi: BaiduRemoteApi
) : BaiduGeoInfoRepository {
    override fun getReverseGeoInfo(location: String, callback: Callback<BaiduGeoResponse>) {
        // The location is passed as a named argument and is not validated. enqueue returns
        // immediately, and the callback receives the response or the error.
        baiduRemoteApi.getReverseGeoInfo(location = location).enqueue(callback)
    }
}
