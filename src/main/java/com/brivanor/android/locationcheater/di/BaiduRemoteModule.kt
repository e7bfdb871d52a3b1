/*
 * Hilt module that builds one app-wide Retrofit client for the Baidu map API and returns its
 * generated BaiduRemoteApi, with Gson decoding the JSON replies.
 */
package com.brivanor.android.locationcheater.di

import com.brivanor.android.locationcheater.retrofit.BaiduRemoteApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit rejects a base URL without a trailing slash, and endpoint paths in BaiduRemoteApi
 * resolve against it.
 */
private const val BAIDU_API_BASE_URL = "http://api.map.baidu.com/"

@Module
@InstallIn(SingletonComponent::class)
object BaiduRemoteModule {

    @Provides
    @Singleton
    fun provideBaiduRemoteApi(): BaiduRemoteApi {
        return Retrofit.Builder()
            .baseUrl(BAIDU_API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BaiduRemoteApi::class.java)
    }
}
