/*
 * Callback-based contract for fetching the remote list of ad parameter items.
 */
package com.brivanor.android.locationcheater.repository

import com.brivanor.android.locationcheater.domain.AdParameterItem
import retrofit2.Callback

interface AdParameterRepository {
    /**
     * Results and failures reach the caller only through the Retrofit callback.
     */
    fun getAdParameterList(callback: Callback<List<AdParameterItem>>)
}
