/*
 * Implements the ad parameter contract by delegating to the app's own remote API. It holds no
 * state. Each call builds a fresh Retrofit call and enqueues it.
 */
package com.brivanor.android.locationcheater.repository.impl

import com.brivanor.android.locationcheater.domain.AdParameterItem
import com.brivanor.android.locationcheater.repository.AdParameterRepository
import com.brivanor.android.locationcheater.retrofit.MyRemoteApi
import retrofit2.Callback
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance is shared through injection.
 */
@Singleton
class AdParameterRepositoryImpl @Inject constructor(
    private val myRemoteApi: MyRemoteApi
) : AdParameterRepository {
    override fun getAdParameterList(callback: Callback<List<AdParameterItem>>) {
        // enqueue sends the request asynchronously, so this returns at once and the outcome
        // reaches the callback.
        myRemoteApi.getAdParameterList().enqueue(callback)
    }
}
