/*
 * Hilt module that creates one app-wide Retrofit client for the app's own HTTPS API and exposes
 * its generated MyRemoteApi, with Gson decoding JSON bodies.
 */
package com.brivanor.android.locationcheater.di

import com.brivanor.android.locationcheater.retrofit.MyRemoteApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The trailing slash is required, because Retrofit rejects a base URL without one and relative
 * endpoint paths are appended after "api/".
 */
private const val MY_API_BASE_URL = "https://api.storage.example/api/"

@Module
@InstallIn(SingletonComponent::class)
object MyRemoteModule {

    @Provides
    @Singleton
    fun provideMyRemoteApi(): MyRemoteApi {
        return Retrofit.Builder()
            .baseUrl(MY_API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MyRemoteApi::class.java)
    }
}
