package com.brivanor.android.locationcheater.repository

interface LocalAdParameterRepository {
    /**
     * All three slots are written in one call, so pass every slot, even unchanged ones.
     */
    suspend fun updateAdParameters(
        splashAdParameter: LocalAdParameterItem?,
        bannerAdParameter: LocalAdParameterItem?,
        interAdParameter: LocalAdParameterItem?,
    )


    suspend fun fetchInitialSplashAdParameters(): LocalAdParameterItem

    suspend fun fetchInitialBannerAdParameters(): LocalAdParameterItem

    suspend fun fetchInitialInterAdParameters(): LocalAdParameterItem
}
