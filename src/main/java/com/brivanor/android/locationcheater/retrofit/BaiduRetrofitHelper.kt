/*
 * Builds Retrofit clients for the Baidu map API host, decoding responses as JSON through Gson.
 */
package com.brivanor.android.locationcheater.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BaiduRetrofitHelper {
    val baiduBaseUrl = "http://api.map.baidu.com/"

    /**
     * Each call builds a new instance.
     */
    fun getInstance(): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(baiduBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }
}
