/*
 * Builds Retrofit clients for the app's own API host, with the same Gson conversion as the Baidu
 * helper.
 */
package com.brivanor.android.locationcheater.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MyRetrofitHelper {
    val myBaseUrl = "https://storage-bucket.example/api/"

    /**
     * Returns a fresh instance on every call.
     */
    fun getInstance(): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(myBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }
}
