/*
 * Implements the latest-version lookup by delegating to the app's own remote API. The Retrofit
 * call is enqueued with the caller's callback, and no state is kept.
 */
package com.brivanor.android.locationcheater.repository.impl

import com.brivanor.android.locationcheater.domain.AppVersion
import com.brivanor.android.locationcheater.repository.LatestVersionInfoRepository
import com.brivanor.android.locationcheater.retrofit.MyRemoteApi
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Callback

@Singleton
class LatestVersionInfoRepositoryImpl @Inject constructor(
    private val myRemoteApi: MyRemoteApi
) : LatestVersionInfoRepository {
    override fun getLatestVersionInfo(callback: Callback<AppVersion>) {
        // A new call is created and enqueued on every invocation, so repeated calls issue repeated
        // requests.
        myRemoteApi.getLatestVersionInfo().enqueue(callback)
    }
}
