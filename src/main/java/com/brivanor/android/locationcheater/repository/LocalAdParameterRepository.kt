package com.brivanor.android.locationcheater.repository

interface LocalAdParameterRepository {
    /**
     * All three slots are written in one call; a null slot keeps its stored values.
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
