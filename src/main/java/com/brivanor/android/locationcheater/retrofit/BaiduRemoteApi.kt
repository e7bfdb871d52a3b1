package com.brivanor.android.locationcheater.retrofit

import com.brivanor.android.locationcheater.domain.BaiduGeoResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Placeholder key, like the ad ids in Constant.
 */
private const val BAIDU_AK = "YOUR_BAIDU_AK"

interface BaiduRemoteApi {
    /**
     * Reverse geocoding of a "lat,lng" GCJ-02 location.
     */
    @GET("reverse_geocoding/v3/")
    fun getReverseGeoInfo(
        @Query("ak") ak: String = BAIDU_AK,
        @Query("output") output: String = "json",
        @Query("coordtype") coordType: String = "gcj02ll",
        @Query("location") location: String
    ): Call<BaiduGeoResponse>
}
