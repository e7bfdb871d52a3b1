/*
 * Hilt module that maps each repository interface to its Impl class, so code injecting an
 * interface receives that implementation. @Binds generates no factory body: Hilt builds each Impl
 * through its own injectable constructor and returns it typed as the interface. Installing in
 * SingletonComponent makes these bindings visible app-wide. Whether one instance is shared depends
 * on a scope annotation on each Impl class, since these methods carry none.
 */
package com.brivanor.android.locationcheater.di

import com.brivanor.android.locationcheater.repository.AdParameterRepository
import com.brivanor.android.locationcheater.repository.AddedAppRepository
import com.brivanor.android.locationcheater.repository.BaiduGeoInfoRepository
import com.brivanor.android.locationcheater.repository.LatestVersionInfoRepository
import com.brivanor.android.locationcheater.repository.LocalAdParameterRepository
import com.brivanor.android.locationcheater.repository.LocationFavoriteRepository
import com.brivanor.android.locationcheater.repository.UserPreferencesRepository
import com.brivanor.android.locationcheater.repository.impl.AdParameterRepositoryImpl
import com.brivanor.android.locationcheater.repository.impl.AddedAppRepositoryImpl
import com.brivanor.android.locationcheater.repository.impl.BaiduGeoInfoRepositoryImpl
import com.brivanor.android.locationcheater.repository.impl.LatestVersionInfoRepositoryImpl
import com.brivanor.android.locationcheater.repository.impl.LocalAdParameterRepositoryImpl
import com.brivanor.android.locationcheater.repository.impl.LocationFavoriteRepositoryImpl
import com.brivanor.android.locationcheater.repository.impl.UserPreferencesRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    fun provideLocalAdParameterRepositoryImpl(
        repository: LocalAdParameterRepositoryImpl
    ): LocalAdParameterRepository

    @Binds
    fun provideUserPreferencesRepositoryImpl(
        repository: UserPreferencesRepositoryImpl
    ): UserPreferencesRepository

    @Binds
    fun provideLocationFavoriteRepositoryImpl(
        repository: LocationFavoriteRepositoryImpl
    ): LocationFavoriteRepository

    @Binds
    fun provideAdParameterRepositoryImpl(
        repository: AdParameterRepositoryImpl
    ): AdParameterRepository

    @Binds
    fun provideAddedAppRepositoryImpl(
        repository: AddedAppRepositoryImpl
    ): AddedAppRepository

    @Binds
    fun provideLatestVersionInfoRepositoryImpl(
        repository: LatestVersionInfoRepositoryImpl
    ): LatestVersionInfoRepository

    @Binds
    fun provideBaiduGeoInfoRepositoryImpl(
        repository: BaiduGeoInfoRepositoryImpl
    ): BaiduGeoInfoRepository
}
