/*
 * Contract for reverse geocoding a location string through a Baidu service.
 */
package com.brivanor.android.locationcheater.repository

import com.brivanor.android.locationcheater.domain.BaiduGeoResponse
import retrofit2.Callback

interface BaiduGeoInfoRepository {
    /**
     * The response, or a failure, arrives asynchronously through the callback.
     */
    fun getReverseGeoInfo(location: String, callback: Callback<BaiduGeoResponse>)
}
